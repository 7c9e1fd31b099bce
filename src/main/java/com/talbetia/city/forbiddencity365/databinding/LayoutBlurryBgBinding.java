/*
 * Gives typed access to the two image views of one inflated layout, so callers use final fields
 * instead of repeated id lookups. Both inflate methods build the view tree and pass its root to
 * bind. bind finds both images and stores them with the root in a new instance, which then holds
 * the same views for its lifetime. bind can also be called directly on a tree inflated elsewhere,
 * as long as its root is a FrameLayout.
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

public final class LayoutBlurryBgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg1;

  @NonNull
  public final ImageView ivBg2;

  private LayoutBlurryBgBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBg1,
      @NonNull ImageView ivBg2) {
    this.rootView = rootView;
    this.ivBg1 = ivBg1;
    this.ivBg2 = ivBg2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBlurryBgBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlurryBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters. Attaching
    // happens by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_blurry_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBlurryBgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivBg1;
      ImageView ivBg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg1 == null) {
        break missingId;
      }

      id = R.id.ivBg2;
      ImageView ivBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a FrameLayout.
      return new LayoutBlurryBgBinding((FrameLayout) rootView, ivBg1, ivBg2);
    }
    // This point is reached only through a break, so id holds the first id whose lookup returned
    // null. The lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
