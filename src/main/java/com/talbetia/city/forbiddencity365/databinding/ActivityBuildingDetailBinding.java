/*
 * Binds the activity_building_detail layout, the largest holder here, with sixteen required child
 * views under a FrameLayout root. The children include five ImageViews, a NestedScrollView, three
 * search card widgets and an LCardView. inflate produces the tree and calls bind, which resolves
 * the ids one after another in a fixed order and constructs the holder in a single call once all
 * are found. Any missing id aborts the whole bind, so a holder is either complete or never
 * created. The fields are final and set only in the private constructor.
 */
package com.talbetia.city.forbiddencity365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.widget.BaseTitle;
import com.talbetia.city.forbiddencity365.widget.searchpart.SearchAnswerCard;
import com.talbetia.city.forbiddencity365.widget.searchpart.SearchArticleCard;
import com.talbetia.city.forbiddencity365.widget.searchpart.SearchBeautifulCard;
import com.talbetia.city.forbiddencity365.widget.tvs.BothEndsAlignTextView;
import com.talbetia.city.forbiddencity365.widget.tvs.NormalTextView;

import www.linwg.org.lib.LCardView;

public final class ActivityBuildingDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flBtnContainer;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivCollectTip;

  @NonNull
  public final ImageView ivHand;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llCardContainer;

  @NonNull
  public final LCardView llPic;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final SearchArticleCard sac;

  @NonNull
  public final SearchAnswerCard sanc;

  @NonNull
  public final SearchBeautifulCard sbc;

  @NonNull
  public final BaseTitle title;

  @NonNull
  public final NormalTextView tv360;

  @NonNull
  public final BothEndsAlignTextView tvContent;

  @NonNull
  public final View vContentLine;

  /**
   * Argument order must match the constructor call in bind. Several parameters share the ImageView
   * type, so swapping two of them would still compile but would bind the wrong views.
   */
  private ActivityBuildingDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flBtnContainer, @NonNull ImageView ivCollect,
      @NonNull ImageView ivCollectTip, @NonNull ImageView ivHand, @NonNull ImageView ivPic,
      @NonNull ImageView ivShare, @NonNull LinearLayout llCardContainer, @NonNull LCardView llPic,
      @NonNull NestedScrollView nsv, @NonNull SearchArticleCard sac,
      @NonNull SearchAnswerCard sanc, @NonNull SearchBeautifulCard sbc, @NonNull BaseTitle title,
      @NonNull NormalTextView tv360, @NonNull BothEndsAlignTextView tvContent,
      @NonNull View vContentLine) {
    this.rootView = rootView;
    this.flBtnContainer = flBtnContainer;
    this.ivCollect = ivCollect;
    this.ivCollectTip = ivCollectTip;
    this.ivHand = ivHand;
    this.ivPic = ivPic;
    this.ivShare = ivShare;
    this.llCardContainer = llCardContainer;
    this.llPic = llPic;
    this.nsv = nsv;
    this.sac = sac;
    this.sanc = sanc;
    this.sbc = sbc;
    this.title = title;
    this.tv360 = tv360;
    this.tvContent = tvContent;
    this.vContentLine = vContentLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuildingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuildingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params and returns the new FrameLayout root. When
    // attachToParent is true, the root is added to parent afterwards, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_building_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuildingDetailBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by its resource name.
    int id;
    // Lookups run in declaration order, from flBtnContainer to vContentLine, and the first null
    // breaks out. For example, if nsv is missing the error names nsv, and the seven lookups after
    // it are skipped.
    missingId: {
      id = R.id.flBtnContainer;
      FrameLayout flBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (flBtnContainer == null) {
        break missingId;
      }

      id = R.id.ivCollect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ivCollectTip;
      ImageView ivCollectTip = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectTip == null) {
        break missingId;
      }

      id = R.id.ivHand;
      ImageView ivHand = ViewBindings.findChildViewById(rootView, id);
      if (ivHand == null) {
        break missingId;
      }

      id = R.id.ivPic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.llCardContainer;
      LinearLayout llCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCardContainer == null) {
        break missingId;
      }

      // The result is assigned to an LCardView local, so if the view with this id has another type
      // the assignment throws ClassCastException instead of taking the missing-view path.
      id = R.id.llPic;
      LCardView llPic = ViewBindings.findChildViewById(rootView, id);
      if (llPic == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.sac;
      SearchArticleCard sac = ViewBindings.findChildViewById(rootView, id);
      if (sac == null) {
        break missingId;
      }

      id = R.id.sanc;
      SearchAnswerCard sanc = ViewBindings.findChildViewById(rootView, id);
      if (sanc == null) {
        break missingId;
      }

      id = R.id.sbc;
      SearchBeautifulCard sbc = ViewBindings.findChildViewById(rootView, id);
      if (sbc == null) {
        break missingId;
      }

      id = R.id.title;
      BaseTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv360;
      NormalTextView tv360 = ViewBindings.findChildViewById(rootView, id);
      if (tv360 == null) {
        break missingId;
      }

      id = R.id.tvContent;
      BothEndsAlignTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.vContentLine;
      // This is the last required lookup; once it passes, every local is non-null and the
      // constructor call below receives no missing view.
      View vContentLine = ViewBindings.findChildViewById(rootView, id);
      if (vContentLine == null) {
        break missingId;
      }

      // The cast of the root to FrameLayout is the final check; a layout whose root has another
      // type throws ClassCastException here even though all sixteen children were found.
      return new ActivityBuildingDetailBinding((FrameLayout) rootView, flBtnContainer, ivCollect,
          ivCollectTip, ivHand, ivPic, ivShare, llCardContainer, llPic, nsv, sac, sanc, sbc, title,
          tv360, tvContent, vContentLine);
    }
    // Only a break reaches this point, so id is the first id in lookup order that had no matching
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
