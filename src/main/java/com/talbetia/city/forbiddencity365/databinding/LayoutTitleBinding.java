/*
 * Binds the layout_title layout. It exposes four container FrameLayouts, the root as flRoot, two
 * right-side images, a left image and a left FZTextView. inflate builds the tree and delegates to
 * bind, which resolves every required child before constructing the binding. Because all fields
 * are final and checked, callers can use any of them without null checks. A missing child makes
 * bind throw a NullPointerException carrying that child's resource name.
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

public final class LayoutTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flLeft;

  @NonNull
  public final FrameLayout flMid;

  @NonNull
  public final FrameLayout flRight;

  /**
   * Alias of the root view, filled from the cast in bind rather than from a child lookup.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight1;

  @NonNull
  public final ImageView ivRight2;

  @NonNull
  public final FZTextView tvLeft;

  /**
   * The private constructor only stores references, and bind is the sole caller.
   */
  private LayoutTitleBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull FrameLayout flLeft, @NonNull FrameLayout flMid, @NonNull FrameLayout flRight,
      @NonNull FrameLayout flRoot, @NonNull ImageView ivLeft, @NonNull ImageView ivRight1,
      @NonNull ImageView ivRight2, @NonNull FZTextView tvLeft) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.flLeft = flLeft;
    this.flMid = flMid;
    this.flRight = flRight;
    this.flRoot = flRoot;
    this.ivLeft = ivLeft;
    this.ivRight1 = ivRight1;
    this.ivRight2 = ivRight2;
    this.tvLeft = tvLeft;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, then attached by addView only when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The four container lookups run before the root cast and the image lookups. A missing
      // flContainer is therefore reported even if later checks would also fail.
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.flLeft;
      FrameLayout flLeft = ViewBindings.findChildViewById(rootView, id);
      if (flLeft == null) {
        break missingId;
      }

      id = R.id.flMid;
      FrameLayout flMid = ViewBindings.findChildViewById(rootView, id);
      if (flMid == null) {
        break missingId;
      }

      id = R.id.flRight;
      FrameLayout flRight = ViewBindings.findChildViewById(rootView, id);
      if (flRight == null) {
        break missingId;
      }

      // The cast runs only after the four containers are found. A non-FrameLayout root is caught
      // here, by ClassCastException, before the image and text lookups.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivRight1;
      ImageView ivRight1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRight1 == null) {
        break missingId;
      }

      id = R.id.ivRight2;
      ImageView ivRight2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRight2 == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      FZTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      return new LayoutTitleBinding((FrameLayout) rootView, flContainer, flLeft, flMid, flRight,
          flRoot, ivLeft, ivRight1, ivRight2, tvLeft);
    }
    // id holds the id whose lookup failed last. For example, if ivRight2 and tvLeft are both
    // missing, ivRight2 is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
