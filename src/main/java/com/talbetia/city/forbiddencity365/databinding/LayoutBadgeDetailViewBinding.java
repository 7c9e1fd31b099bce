/*
 * Gives typed access to the views of the layout_badge_detail_view layout, with a FrameLayout root.
 * inflate creates the tree from that resource and passes the root to bind. bind uses the root as
 * flRoot and finds ten children by id: seven ImageViews, a LinearLayout, a RecyclerView and a
 * ViewPager2. If any child is missing, bind throws a NullPointerException naming the first one.
 * Otherwise it returns a binding whose final fields never change. The binding only locates views,
 * so callers still have to configure rvPoint and vp2, for example by setting their adapters.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talbetia.city.forbiddencity365.R;

public final class LayoutBadgeDetailViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same FrameLayout as rootView. bind takes it directly from the root.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivBlurry;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivQQ;

  @NonNull
  public final ImageView ivSaveTip;

  @NonNull
  public final ImageView ivSina;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final ImageView ivWxFriend;

  @NonNull
  public final LinearLayout llShare;

  /**
   * Returned as found. No adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView rvPoint;

  /**
   * Returned as found. No adapter is attached here.
   */
  @NonNull
  public final ViewPager2 vp2;

  /**
   * Private. bind is the only caller, passing the root twice and the ten checked children.
   */
  private LayoutBadgeDetailViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRoot, @NonNull ImageView ivBlurry, @NonNull ImageView ivDownload,
      @NonNull ImageView ivQQ, @NonNull ImageView ivSaveTip, @NonNull ImageView ivSina,
      @NonNull ImageView ivWx, @NonNull ImageView ivWxFriend, @NonNull LinearLayout llShare,
      @NonNull RecyclerView rvPoint, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivBlurry = ivBlurry;
    this.ivDownload = ivDownload;
    this.ivQQ = ivQQ;
    this.ivSaveTip = ivSaveTip;
    this.ivSina = ivSina;
    this.ivWx = ivWx;
    this.ivWxFriend = ivWxFriend;
    this.llShare = llShare;
    this.rvPoint = rvPoint;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBadgeDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches getRoot itself, and the root's layout
    // params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBadgeDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching. The returned view is then the layout root, which
    // bind requires.
    View root = inflater.inflate(R.layout.layout_badge_detail_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBadgeDetailViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup. A root that is not a FrameLayout throws
      // ClassCastException before any id is checked.
      FrameLayout flRoot = (FrameLayout) rootView;

      // id is updated before each search, so a break reports the first missing view in this order.
      // For example, with llShare and vp2 both absent, the message names llShare.
      id = R.id.ivBlurry;
      ImageView ivBlurry = ViewBindings.findChildViewById(rootView, id);
      if (ivBlurry == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivQQ;
      ImageView ivQQ = ViewBindings.findChildViewById(rootView, id);
      if (ivQQ == null) {
        break missingId;
      }

      id = R.id.ivSaveTip;
      ImageView ivSaveTip = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveTip == null) {
        break missingId;
      }

      id = R.id.ivSina;
      ImageView ivSina = ViewBindings.findChildViewById(rootView, id);
      if (ivSina == null) {
        break missingId;
      }

      id = R.id.ivWx;
      ImageView ivWx = ViewBindings.findChildViewById(rootView, id);
      if (ivWx == null) {
        break missingId;
      }

      id = R.id.ivWxFriend;
      ImageView ivWxFriend = ViewBindings.findChildViewById(rootView, id);
      if (ivWxFriend == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.rvPoint;
      RecyclerView rvPoint = ViewBindings.findChildViewById(rootView, id);
      if (rvPoint == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // The argument order must match the constructor, with the root given both as rootView and as
      // flRoot.
      return new LayoutBadgeDetailViewBinding((FrameLayout) rootView, flRoot, ivBlurry, ivDownload,
          ivQQ, ivSaveTip, ivSina, ivWx, ivWxFriend, llShare, rvPoint, vp2);
    }
    // getResourceName maps the int id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
