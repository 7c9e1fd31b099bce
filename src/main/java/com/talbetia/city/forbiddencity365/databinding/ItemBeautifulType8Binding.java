/*
 * Gives typed access to the views of one item_beautiful_type8 layout, a FrameLayout root with four
 * required children. inflate creates the tree and delegates to bind. bind checks the children by
 * ID and returns a binding only when all exist; otherwise it throws, naming the first absent one.
 * flVideoRoot is the root itself, so getRoot() and that field give the same view.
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

public final class ItemBeautifulType8Binding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flVideoRoot;

  @NonNull
  public final RoundedImageView ivPic;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final NormalTextView tvSubTitle;

  @NonNull
  public final FZTextView tvTitle;

  /**
   * Reached only through bind, so all fields are non-null and rootView equals flVideoRoot.
   */
  private ItemBeautifulType8Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flVideoRoot, @NonNull RoundedImageView ivPic, @NonNull ImageView ivPlay,
      @NonNull NormalTextView tvSubTitle, @NonNull FZTextView tvTitle) {
    this.rootView = rootView;
    this.flVideoRoot = flVideoRoot;
    this.ivPic = ivPic;
    this.ivPlay = ivPlay;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBeautifulType8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeautifulType8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply the parent's layout params while attachToRoot false
    // keeps the view detached; addView then attaches it only when asked, and fails with
    // NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.item_beautiful_type8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBeautifulType8Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The search order matters only for which ID is reported: with both ivPlay and tvTitle
    // missing, id is left at R.id.ivPlay and that name goes into the exception.
    missingId: {
      FrameLayout flVideoRoot = (FrameLayout) rootView;

      id = R.id.ivPic;
      RoundedImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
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

      return new ItemBeautifulType8Binding((FrameLayout) rootView, flVideoRoot, ivPic, ivPlay,
          tvSubTitle, tvTitle);
    }
    // Converts the ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
