/*
 * Wraps one item_badge_detail tree, a FrameLayout root containing two frames, three image views,
 * llInfo, llRoot and three FZTextView labels. The inflate overloads create the tree and pass its
 * root to bind. bind searches the ten children in a fixed order and stops at the first absent one,
 * so a returned binding has every field set. Apart from these references, fixed at construction,
 * the binding keeps no state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView;

/**
 * Holds a type-safe handle to views within the {@code item_badge_detail} layout resource.
 */
public final class ItemBadgeDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flBadge1;

  @NonNull
  public final FrameLayout flBgStar;

  @NonNull
  public final ImageView ivBadge1;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBgLight;

  @NonNull
  public final LinearLayout llInfo;

  /**
   * A descendant found by its own id, so it is not the same view as getRoot().
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final FZTextView tvName;

  @NonNull
  public final FZTextView tvReason;

  @NonNull
  public final FZTextView tvTime;

  /**
   * Private: bind is the only caller, and it passes views it has already checked for null.
   */
  private ItemBadgeDetailBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flBadge1,
      @NonNull FrameLayout flBgStar, @NonNull ImageView ivBadge1, @NonNull ImageView ivBg,
      @NonNull ImageView ivBgLight, @NonNull LinearLayout llInfo, @NonNull LinearLayout llRoot,
      @NonNull FZTextView tvName, @NonNull FZTextView tvReason, @NonNull FZTextView tvTime) {
    this.rootView = rootView;
    this.flBadge1 = flBadge1;
    this.flBgStar = flBgStar;
    this.ivBadge1 = ivBadge1;
    this.ivBg = ivBg;
    this.ivBgLight = ivBgLight;
    this.llInfo = llInfo;
    this.llRoot = llRoot;
    this.tvName = tvName;
    this.tvReason = tvReason;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to size the root's layout params.
   */
  @NonNull
  public static ItemBadgeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBadgeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the call returns the layout's root. Attaching to parent,
    // when asked, is done afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_badge_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBadgeDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run flBadge1, flBgStar, ivBadge1, ivBg, ivBgLight, llInfo, llRoot, tvName, tvReason,
    // tvTime. If two are missing, only the earlier one is reported, because the first null breaks
    // out with id still set to it.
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

      id = R.id.llInfo;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tvName;
      FZTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReason;
      FZTextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvTime;
      FZTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after every child lookup passes, so a wrong root type is
      // reported as ClassCastException, not as a missing view.
      return new ItemBadgeDetailBinding((FrameLayout) rootView, flBadge1, flBgStar, ivBadge1, ivBg,
          ivBgLight, llInfo, llRoot, tvName, tvReason, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
