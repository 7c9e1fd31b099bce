/*
 * Binds the item_beautiful_type13 layout, a FrameLayout root with four required children: iv360,
 * ivPic, tvSubTitle and tvTitle. Both inflate overloads funnel into bind. bind looks the children
 * up in that order and stops at the first absent one with a NullPointerException naming its id.
 * The root is stored twice, as rootView and as fl360Root, which bind fills from its local flRoot.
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

public final class ItemBeautifulType13Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final FrameLayout fl360Root;

  @NonNull
  public final ImageView iv360;

  @NonNull
  public final RoundedImageView ivPic;

  @NonNull
  public final NormalTextView tvSubTitle;

  @NonNull
  public final FZTextView tvTitle;

  private ItemBeautifulType13Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fl360Root, @NonNull ImageView iv360,
      @NonNull RoundedImageView ivPic, @NonNull NormalTextView tvSubTitle,
      @NonNull FZTextView tvTitle) {
    this.rootView = rootView;
    this.fl360Root = fl360Root;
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
  public static ItemBeautifulType13Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeautifulType13Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when it is given, but attaching is done manually;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_beautiful_type13, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBeautifulType13Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException rather than the missing-view error.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.iv360;
      // Returns null when no view under rootView has this id; the break then leaves id at
      // R.id.iv360.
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

      return new ItemBeautifulType13Binding((FrameLayout) rootView, flRoot, iv360, ivPic,
          tvSubTitle, tvTitle);
    }
    // id names the first failing lookup; e.g. with iv360 and ivPic present but tvSubTitle missing,
    // the message names tvSubTitle even if tvTitle is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
