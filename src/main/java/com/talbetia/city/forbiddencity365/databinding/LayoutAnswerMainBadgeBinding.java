/*
 * Binds layout_answer_main_badge, a FrameLayout root with two ImageViews, ivBadge and ivShadow.
 * inflate creates the detached tree and passes it to bind, which resolves both views by ID. Either
 * view missing aborts binding with a NullPointerException that names it. The root is cast to
 * FrameLayout only after both views are found.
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

public final class LayoutAnswerMainBadgeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ImageView ivShadow;

  /**
   * Private, so only bind constructs it, and only after both lookups return non-null.
   */
  private LayoutAnswerMainBadgeBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBadge,
      @NonNull ImageView ivShadow) {
    this.rootView = rootView;
    this.ivBadge = ivBadge;
    this.ivShadow = ivShadow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnswerMainBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnswerMainBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to the parent only if requested. A null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_answer_main_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnswerMainBadgeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.ivBadge;
      // The generic lookup casts to ImageView on assignment, so a view of an unrelated class with
      // this ID throws ClassCastException here.
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      // Reached only if ivBadge was found. A missing ivShadow breaks with id set to R.id.ivShadow.
      id = R.id.ivShadow;
      ImageView ivShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, even though both children
      // were found.
      return new LayoutAnswerMainBadgeBinding((FrameLayout) rootView, ivBadge, ivShadow);
    }
    // Appends the resource name of the failed ID to the message, for example one ending in
    // id/ivBadge when ivBadge is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
