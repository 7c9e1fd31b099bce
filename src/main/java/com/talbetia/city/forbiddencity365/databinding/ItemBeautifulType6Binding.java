/*
 * Gives typed access to the views of one item_beautiful_type6 layout: its root plus four children,
 * one of them a RoundedImageView. inflate builds the tree and hands it to bind. bind resolves each
 * child by ID and returns the binding only when all are present, otherwise it throws.
 * flOutLinkRoot and getRoot() refer to the same FrameLayout, and every field is final once bind
 * succeeds.
 */
package com.talbetia.city.forbiddencity365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView;
import com.talbetia.city.forbiddencity365.widget.tvs.NormalTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemBeautifulType6Binding implements ViewBinding {

  /**
   * Backs getRoot(); set from the same view as flOutLinkRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flOutLinkRoot;

  @NonNull
  public final ImageView iv360;

  @NonNull
  public final RoundedImageView ivPic;

  @NonNull
  public final NormalTextView tvSubTitle;

  @NonNull
  public final FZTextView tvTitle;

  private ItemBeautifulType6Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flOutLinkRoot, @NonNull ImageView iv360,
      @NonNull RoundedImageView ivPic, @NonNull NormalTextView tvSubTitle,
      @NonNull FZTextView tvTitle) {
    this.rootView = rootView;
    this.flOutLinkRoot = flOutLinkRoot;
    this.iv360 = iv360;
    this.ivPic = ivPic;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBeautifulType6Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout params and stays unattached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeautifulType6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding by hand afterwards keeps the returned view as
    // the item's own root rather than the parent; attachToParent true requires a non-null parent
    // or addView throws.
    View root = inflater.inflate(R.layout.item_beautiful_type6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBeautifulType6Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search, so after a break it holds the first missing ID; with iv360 and
    // ivPic present but tvSubTitle absent, the message names tvSubTitle and tvTitle is never
    // searched.
    missingId: {
      FrameLayout flOutLinkRoot = (FrameLayout) rootView;

      id = R.id.iv360;
      ImageView iv360 = ViewBindings.findChildViewById(rootView, id);
      if (iv360 == null) {
        break missingId;
      }

      id = R.id.ivPic;
      RoundedImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      NormalTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FZTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemBeautifulType6Binding((FrameLayout) rootView, flOutLinkRoot, iv360, ivPic,
          tvSubTitle, tvTitle);
    }
    // getResourceName maps the numeric ID back to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
