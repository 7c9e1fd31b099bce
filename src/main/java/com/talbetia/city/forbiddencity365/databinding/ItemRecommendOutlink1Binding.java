/*
 * Binds the views of the item_recommend_outlink1 layout to typed fields, reached through the
 * inflate overloads or directly through bind. bind looks up six children by id in order (iv360,
 * ivPic, ivPlay, ivTag, tvDesc, tvTitle) and throws with the resource name of the first one that
 * is missing. The root is cast to FrameLayout and exposed both through getRoot and as llRoot.
 * Unlike the item_recommend_outlink binding, it has tvDesc and lacks ivMiniMap and tvRoadName.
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

public final class ItemRecommendOutlink1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iv360;

  /**
   * A RoundedImageView from the makeramen library; a different view class under ivPic makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivPic;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivTag;

  /**
   * A FrameLayout that is the same object as rootView; bind never looks it up by id.
   */
  @NonNull
  public final FrameLayout llRoot;

  @NonNull
  public final NormalTextView tvDesc;

  @NonNull
  public final FZTextView tvTitle;

  private ItemRecommendOutlink1Binding(@NonNull FrameLayout rootView, @NonNull ImageView iv360,
      @NonNull RoundedImageView ivPic, @NonNull ImageView ivPlay, @NonNull ImageView ivTag,
      @NonNull FrameLayout llRoot, @NonNull NormalTextView tvDesc, @NonNull FZTextView tvTitle) {
    this.rootView = rootView;
    this.iv360 = iv360;
    this.ivPic = ivPic;
    this.ivPlay = ivPlay;
    this.ivTag = ivTag;
    this.llRoot = llRoot;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendOutlink1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendOutlink1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens through addView below, so the
    // binding wraps the inflated root and not the parent.
    View root = inflater.inflate(R.layout.item_recommend_outlink1, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendOutlink1Binding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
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

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivTag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      // Cast from the root instead of searched for; a root that is not a FrameLayout throws
      // ClassCastException here, before tvDesc and tvTitle are checked.
      FrameLayout llRoot = (FrameLayout) rootView;

      id = R.id.tvDesc;
      NormalTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FZTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemRecommendOutlink1Binding((FrameLayout) rootView, iv360, ivPic, ivPlay, ivTag,
          llRoot, tvDesc, tvTitle);
    }
    // Reports the first of the six lookups that failed. For example, if ivPlay is missing, ivTag,
    // tvDesc and tvTitle are never looked up, and the name ends in id/ivPlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
