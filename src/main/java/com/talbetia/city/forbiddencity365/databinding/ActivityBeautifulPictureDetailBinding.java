/*
 * Holds typed references into the activity_beautiful_picture_detail layout: a FrameLayout root, a
 * BeautifulPictureDetailVP2 and two ImageViews. inflate creates the tree and hands it to bind,
 * which finds the children by id in the order bpdvp2, ivCollectTip, ivSaveTip. It builds the
 * holder only when all three exist; otherwise it throws, naming the first missing id.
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
import com.talbetia.city.forbiddencity365.widget.beautifulpart.BeautifulPictureDetailVP2;

public final class ActivityBeautifulPictureDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BeautifulPictureDetailVP2 bpdvp2;

  @NonNull
  public final ImageView ivCollectTip;

  @NonNull
  public final ImageView ivSaveTip;

  /**
   * Only bind calls this, after all lookups have passed, so callers never get a holder with a null
   * field.
   */
  private ActivityBeautifulPictureDetailBinding(@NonNull FrameLayout rootView,
      @NonNull BeautifulPictureDetailVP2 bpdvp2, @NonNull ImageView ivCollectTip,
      @NonNull ImageView ivSaveTip) {
    this.rootView = rootView;
    this.bpdvp2 = bpdvp2;
    this.ivCollectTip = ivCollectTip;
    this.ivSaveTip = ivSaveTip;
  }

  /**
   * The return type is narrowed from View to FrameLayout, so callers can use FrameLayout methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeautifulPictureDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeautifulPictureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so layout params can be built; attachToRoot stays false so the call
    // returns the layout root, which bind needs, and not the parent.
    View root = inflater.inflate(R.layout.activity_beautiful_picture_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeautifulPictureDetailBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.bpdvp2;
      BeautifulPictureDetailVP2 bpdvp2 = ViewBindings.findChildViewById(rootView, id);
      if (bpdvp2 == null) {
        break missingId;
      }

      id = R.id.ivCollectTip;
      ImageView ivCollectTip = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectTip == null) {
        break missingId;
      }

      id = R.id.ivSaveTip;
      ImageView ivSaveTip = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveTip == null) {
        break missingId;
      }

      // The root is cast to FrameLayout to match getRoot; a different root type throws
      // ClassCastException here.
      return new ActivityBeautifulPictureDetailBinding((FrameLayout) rootView, bpdvp2, ivCollectTip,
          ivSaveTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
