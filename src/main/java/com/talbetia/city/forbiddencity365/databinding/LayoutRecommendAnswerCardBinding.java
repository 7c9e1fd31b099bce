/*
 * Gives typed access to the ten descendant views of the recommend-answer card layout plus its
 * FrameLayout root. Either inflate overload inflates the layout and calls bind. bind resolves each
 * child by ID in a fixed order, so the first absent view is the one named in the
 * NullPointerException it throws. Unlike some sibling layouts, none of the named fields is the
 * root itself: llRoot and flAnim are descendants found by ID. The root is cast to FrameLayout only
 * when the binding is constructed.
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
import com.talbetia.city.forbiddencity365.widget.tvs.RegularTextView;

public final class LayoutRecommendAnswerCardBinding implements ViewBinding {
  /**
   * Reached through getRoot; no public field refers to this view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAnim;

  @NonNull
  public final FrameLayout flBadge;

  @NonNull
  public final ImageView ivAreaAnim;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final LinearLayout llLeftInfo;

  /**
   * Despite its name, this is a descendant found by ID, not the root; the root is a FrameLayout
   * held only in rootView.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final FZTextView tvAnswerDays;

  @NonNull
  public final FZTextView tvBadgeDesc;

  @NonNull
  public final FZTextView tvDayAnswerText;

  @NonNull
  public final RegularTextView tvEnter;

  private LayoutRecommendAnswerCardBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flAnim, @NonNull FrameLayout flBadge, @NonNull ImageView ivAreaAnim,
      @NonNull ImageView ivBadge, @NonNull LinearLayout llLeftInfo, @NonNull LinearLayout llRoot,
      @NonNull FZTextView tvAnswerDays, @NonNull FZTextView tvBadgeDesc,
      @NonNull FZTextView tvDayAnswerText, @NonNull RegularTextView tvEnter) {
    this.rootView = rootView;
    this.flAnim = flAnim;
    this.flBadge = flBadge;
    this.ivAreaAnim = ivAreaAnim;
    this.ivBadge = ivBadge;
    this.llLeftInfo = llLeftInfo;
    this.llRoot = llRoot;
    this.tvAnswerDays = tvAnswerDays;
    this.tvBadgeDesc = tvBadgeDesc;
    this.tvDayAnswerText = tvDayAnswerText;
    this.tvEnter = tvEnter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecommendAnswerCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attach, so the root has no container layout params
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecommendAnswerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches; attaching is left to the
    // addView below so it happens only on request.
    View root = inflater.inflate(R.layout.layout_recommend_answer_card, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecommendAnswerCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is updated before every lookup, so at each break it names the view that could not be
      // found.
      id = R.id.flAnim;
      FrameLayout flAnim = ViewBindings.findChildViewById(rootView, id);
      if (flAnim == null) {
        break missingId;
      }

      id = R.id.flBadge;
      FrameLayout flBadge = ViewBindings.findChildViewById(rootView, id);
      if (flBadge == null) {
        break missingId;
      }

      id = R.id.ivAreaAnim;
      ImageView ivAreaAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAreaAnim == null) {
        break missingId;
      }

      id = R.id.ivBadge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.llLeftInfo;
      LinearLayout llLeftInfo = ViewBindings.findChildViewById(rootView, id);
      if (llLeftInfo == null) {
        break missingId;
      }

      // The lookup checks descendants only, so the root cannot satisfy the llRoot ID even if it
      // carries it.
      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tvAnswerDays;
      FZTextView tvAnswerDays = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerDays == null) {
        break missingId;
      }

      id = R.id.tvBadgeDesc;
      FZTextView tvBadgeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeDesc == null) {
        break missingId;
      }

      id = R.id.tvDayAnswerText;
      FZTextView tvDayAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (tvDayAnswerText == null) {
        break missingId;
      }

      id = R.id.tvEnter;
      RegularTextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      // Runs after all ten lookups succeed; the FrameLayout cast is here, so a root of another
      // type fails with a ClassCastException only once every child has been found.
      return new LayoutRecommendAnswerCardBinding((FrameLayout) rootView, flAnim, flBadge,
          ivAreaAnim, ivBadge, llLeftInfo, llRoot, tvAnswerDays, tvBadgeDesc, tvDayAnswerText,
          tvEnter);
    }
    // Converts the failing ID to its resource name for the exception message; the first missing
    // view in lookup order is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
