/*
 * Holds typed references to the views of the picture-detail layout with a ViewPager2, so callers
 * reach its 23 required child views through fields instead of repeated lookups. Control enters
 * through either inflate overload, which inflates the layout resource and hands the resulting root
 * to bind. bind can also be called directly on a view inflated elsewhere. It looks up every child
 * by id in a fixed order and builds an instance only when all are present; otherwise it throws,
 * naming the first missing id. Every field is final and is set once by the private constructor.
 */
package com.talbetia.city.forbiddencity365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.widget.BaseTitle;
import com.talbetia.city.forbiddencity365.widget.BlurryBgView;
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView;
import com.talbetia.city.forbiddencity365.widget.tvs.NormalTextView;
import com.talbetia.city.forbiddencity365.widget.tvs.RegularTextView;

/**
 * Instances come only from bind, because the constructor is private, so every field is non-null
 * once an object exists.
 */
public final class LayoutBeautifulPictureDetailVp2Binding implements ViewBinding {
  /**
   * Exposed through getRoot. It is the same object bind received, cast to RelativeLayout, so the
   * layout's top element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BlurryBgView bbv;

  @NonNull
  public final FrameLayout flBottomMenu;

  @NonNull
  public final FrameLayout flContribute;

  @NonNull
  public final FrameLayout flVpContainer;

  @NonNull
  public final ImageView ivBottomCover;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivCollect2;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivDownload2;

  @NonNull
  public final ImageView ivMiniMap;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivShare2;

  @NonNull
  public final ImageView ivTopCover;

  @NonNull
  public final LinearLayout llCommon;

  @NonNull
  public final LinearLayout llToMap;

  @NonNull
  public final BaseTitle title;

  @NonNull
  public final FZTextView tvAddress;

  @NonNull
  public final FZTextView tvAddress2;

  @NonNull
  public final NormalTextView tvAuthor;

  @NonNull
  public final NormalTextView tvAuthor2;

  @NonNull
  public final NormalTextView tvRoadName;

  @NonNull
  public final RegularTextView tvToMap;

  @NonNull
  public final ViewPager2 vp2;

  /**
   * Only bind calls this, after checking every argument for null. The parameter order must match
   * the call in bind exactly: nine ImageViews sit side by side, so swapping two of them would
   * still compile but bind the wrong views.
   */
  private LayoutBeautifulPictureDetailVp2Binding(@NonNull RelativeLayout rootView,
      @NonNull BlurryBgView bbv, @NonNull FrameLayout flBottomMenu,
      @NonNull FrameLayout flContribute, @NonNull FrameLayout flVpContainer,
      @NonNull ImageView ivBottomCover, @NonNull ImageView ivCollect, @NonNull ImageView ivCollect2,
      @NonNull ImageView ivDownload, @NonNull ImageView ivDownload2, @NonNull ImageView ivMiniMap,
      @NonNull ImageView ivShare, @NonNull ImageView ivShare2, @NonNull ImageView ivTopCover,
      @NonNull LinearLayout llCommon, @NonNull LinearLayout llToMap, @NonNull BaseTitle title,
      @NonNull FZTextView tvAddress, @NonNull FZTextView tvAddress2,
      @NonNull NormalTextView tvAuthor, @NonNull NormalTextView tvAuthor2,
      @NonNull NormalTextView tvRoadName, @NonNull RegularTextView tvToMap,
      @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.bbv = bbv;
    this.flBottomMenu = flBottomMenu;
    this.flContribute = flContribute;
    this.flVpContainer = flVpContainer;
    this.ivBottomCover = ivBottomCover;
    this.ivCollect = ivCollect;
    this.ivCollect2 = ivCollect2;
    this.ivDownload = ivDownload;
    this.ivDownload2 = ivDownload2;
    this.ivMiniMap = ivMiniMap;
    this.ivShare = ivShare;
    this.ivShare2 = ivShare2;
    this.ivTopCover = ivTopCover;
    this.llCommon = llCommon;
    this.llToMap = llToMap;
    this.title = title;
    this.tvAddress = tvAddress;
    this.tvAddress2 = tvAddress2;
    this.tvAuthor = tvAuthor;
    this.tvAuthor2 = tvAuthor2;
    this.tvRoadName = tvRoadName;
    this.tvToMap = tvToMap;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBeautifulPictureDetailVp2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBeautifulPictureDetailVp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attaching. With true, LayoutInflater would return the
    // parent instead of the inflated root, and bind needs the inflated root. Passing parent still
    // lets the root's layout parameters be generated from it.
    View root = inflater.inflate(R.layout.layout_beautiful_picture_detail_vp2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBeautifulPictureDetailVp2Binding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break it still names the view that
    // was missing.
    int id;
    // Labeled block used as a forward jump: any break skips the return and falls through to the
    // exception below.
    missingId: {
      id = R.id.bbv;
      BlurryBgView bbv = ViewBindings.findChildViewById(rootView, id);
      if (bbv == null) {
        break missingId;
      }

      // Example: if bbv is found but flBottomMenu is absent, id equals R.id.flBottomMenu at the
      // break, and the exception message names that resource.
      id = R.id.flBottomMenu;
      FrameLayout flBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (flBottomMenu == null) {
        break missingId;
      }

      id = R.id.flContribute;
      FrameLayout flContribute = ViewBindings.findChildViewById(rootView, id);
      if (flContribute == null) {
        break missingId;
      }

      id = R.id.flVpContainer;
      FrameLayout flVpContainer = ViewBindings.findChildViewById(rootView, id);
      if (flVpContainer == null) {
        break missingId;
      }

      id = R.id.ivBottomCover;
      ImageView ivBottomCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomCover == null) {
        break missingId;
      }

      id = R.id.ivCollect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ivCollect2;
      ImageView ivCollect2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect2 == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivDownload2;
      ImageView ivDownload2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload2 == null) {
        break missingId;
      }

      id = R.id.ivMiniMap;
      ImageView ivMiniMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMiniMap == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivShare2;
      ImageView ivShare2 = ViewBindings.findChildViewById(rootView, id);
      if (ivShare2 == null) {
        break missingId;
      }

      id = R.id.ivTopCover;
      ImageView ivTopCover = ViewBindings.findChildViewById(rootView, id);
      if (ivTopCover == null) {
        break missingId;
      }

      id = R.id.llCommon;
      LinearLayout llCommon = ViewBindings.findChildViewById(rootView, id);
      if (llCommon == null) {
        break missingId;
      }

      id = R.id.llToMap;
      LinearLayout llToMap = ViewBindings.findChildViewById(rootView, id);
      if (llToMap == null) {
        break missingId;
      }

      id = R.id.title;
      BaseTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      FZTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddress2;
      FZTextView tvAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress2 == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      NormalTextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvAuthor2;
      NormalTextView tvAuthor2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor2 == null) {
        break missingId;
      }

      id = R.id.tvRoadName;
      NormalTextView tvRoadName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoadName == null) {
        break missingId;
      }

      id = R.id.tvToMap;
      RegularTextView tvToMap = ViewBindings.findChildViewById(rootView, id);
      if (tvToMap == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded; the cast throws ClassCastException if rootView
      // is not a RelativeLayout.
      return new LayoutBeautifulPictureDetailVp2Binding((RelativeLayout) rootView, bbv,
          flBottomMenu, flContribute, flVpContainer, ivBottomCover, ivCollect, ivCollect2,
          ivDownload, ivDownload2, ivMiniMap, ivShare, ivShare2, ivTopCover, llCommon, llToMap,
          title, tvAddress, tvAddress2, tvAuthor, tvAuthor2, tvRoadName, tvToMap, vp2);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partially bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
