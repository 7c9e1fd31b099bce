/*
 * Gives typed access to the views of the layout_badge_detail_toast layout, with a FrameLayout
 * root. inflate builds the tree from that resource and hands the root to bind. bind takes flRoot
 * from the root itself and finds thirteen children by id: two FrameLayouts, nine ImageViews and
 * two FZTextViews. It returns a binding holding all of them only if each lookup succeeds.
 * Otherwise it throws a NullPointerException naming the first missing id in lookup order, so
 * callers may use every field without null checks.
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

public final class LayoutBadgeDetailToastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id under the root, unlike flRoot.
   */
  @NonNull
  public final FrameLayout flBadge1;

  @NonNull
  public final FrameLayout flBgStar;

  /**
   * The same object as rootView, because bind assigns it from the root and does not look it up.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivBadge1;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBgLight;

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
  public final FZTextView tvBadgeName;

  @NonNull
  public final FZTextView tvBadgeTip;

  /**
   * Private, and its argument order matches the call at the end of bind. Adding a view to the
   * layout means adding a field, a parameter here and a lookup in bind.
   */
  private LayoutBadgeDetailToastBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flBadge1, @NonNull FrameLayout flBgStar, @NonNull FrameLayout flRoot,
      @NonNull ImageView ivBadge1, @NonNull ImageView ivBg, @NonNull ImageView ivBgLight,
      @NonNull ImageView ivDownload, @NonNull ImageView ivQQ, @NonNull ImageView ivSaveTip,
      @NonNull ImageView ivSina, @NonNull ImageView ivWx, @NonNull ImageView ivWxFriend,
      @NonNull FZTextView tvBadgeName, @NonNull FZTextView tvBadgeTip) {
    this.rootView = rootView;
    this.flBadge1 = flBadge1;
    this.flBgStar = flBgStar;
    this.flRoot = flRoot;
    this.ivBadge1 = ivBadge1;
    this.ivBg = ivBg;
    this.ivBgLight = ivBgLight;
    this.ivDownload = ivDownload;
    this.ivQQ = ivQQ;
    this.ivSaveTip = ivSaveTip;
    this.ivSina = ivSina;
    this.ivWx = ivWx;
    this.ivWxFriend = ivWxFriend;
    this.tvBadgeName = tvBadgeName;
    this.tvBadgeTip = tvBadgeTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the tree is inflated detached, and the root's layout attributes are not
   * resolved against any container.
   */
  @NonNull
  public static LayoutBadgeDetailToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBadgeDetailToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the inflater returns the layout's own root and
    // not parent, which is what bind expects.
    View root = inflater.inflate(R.layout.layout_badge_detail_toast, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBadgeDetailToastBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first. A break therefore leaves id naming the first missing view. For
    // example, with ivBg and tvBadgeTip both absent, the message names ivBg.
    missingId: {
      id = R.id.flBadge1;
      FrameLayout flBadge1 = ViewBindings.findChildViewById(rootView, id);
      if (flBadge1 == null) {
        break missingId;
      }

      id = R.id.flBgStar;
      FrameLayout flBgStar = ViewBindings.findChildViewById(rootView, id);
      if (flBgStar == null) {
        break missingId;
      }

      // This cast sits between two lookups. A root that is not a FrameLayout throws
      // ClassCastException here, but only after flBadge1 and flBgStar have been found.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.ivBadge1;
      ImageView ivBadge1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge1 == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivBgLight;
      ImageView ivBgLight = ViewBindings.findChildViewById(rootView, id);
      if (ivBgLight == null) {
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

      id = R.id.tvBadgeName;
      FZTextView tvBadgeName = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeName == null) {
        break missingId;
      }

      id = R.id.tvBadgeTip;
      FZTextView tvBadgeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeTip == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as flRoot. The arguments must stay in the
      // constructor's parameter order.
      return new LayoutBadgeDetailToastBinding((FrameLayout) rootView, flBadge1, flBgStar, flRoot,
          ivBadge1, ivBg, ivBgLight, ivDownload, ivQQ, ivSaveTip, ivSina, ivWx, ivWxFriend,
          tvBadgeName, tvBadgeTip);
    }
    // getResourceName turns the stored id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
