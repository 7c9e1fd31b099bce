/*
 * Binds the map-mode layout, which has a FrameLayout container, two plain ImageViews and eight
 * CenterImageViews numbered 1 to 8. Either inflate overload builds the tree and passes the root to
 * bind. bind resolves each of the eleven children by ID in declaration order and throws a
 * NullPointerException naming the first one absent. Every child is required, so no partial binding
 * is ever returned. The FrameLayout root is reached only through getRoot.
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
import com.talbetia.city.forbiddencity365.widget.CenterImageView;

public final class LayoutMapModeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The container is looked up as a child and is a different view from the root.
   */
  @NonNull
  public final FrameLayout flBtnContainer;

  @NonNull
  public final ImageView ivGrayMap;

  /**
   * ivModePart1 to ivModePart8 must all be CenterImageViews. Each is fetched through a generic
   * lookup, so a plain ImageView with one of these IDs fails with ClassCastException at
   * assignment.
   */
  @NonNull
  public final CenterImageView ivModePart1;

  @NonNull
  public final CenterImageView ivModePart2;

  @NonNull
  public final CenterImageView ivModePart3;

  @NonNull
  public final CenterImageView ivModePart4;

  @NonNull
  public final CenterImageView ivModePart5;

  @NonNull
  public final CenterImageView ivModePart6;

  @NonNull
  public final CenterImageView ivModePart7;

  @NonNull
  public final CenterImageView ivModePart8;

  /**
   * ivPart is a plain ImageView that sits outside the numbered set. It is the last view checked in
   * bind.
   */
  @NonNull
  public final ImageView ivPart;

  /**
   * Assigns fields only. bind guarantees every argument is non-null before calling this.
   */
  private LayoutMapModeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flBtnContainer, @NonNull ImageView ivGrayMap,
      @NonNull CenterImageView ivModePart1, @NonNull CenterImageView ivModePart2,
      @NonNull CenterImageView ivModePart3, @NonNull CenterImageView ivModePart4,
      @NonNull CenterImageView ivModePart5, @NonNull CenterImageView ivModePart6,
      @NonNull CenterImageView ivModePart7, @NonNull CenterImageView ivModePart8,
      @NonNull ImageView ivPart) {
    this.rootView = rootView;
    this.flBtnContainer = flBtnContainer;
    this.ivGrayMap = ivGrayMap;
    this.ivModePart1 = ivModePart1;
    this.ivModePart2 = ivModePart2;
    this.ivModePart3 = ivModePart3;
    this.ivModePart4 = ivModePart4;
    this.ivModePart5 = ivModePart5;
    this.ivModePart6 = ivModePart6;
    this.ivModePart7 = ivModePart7;
    this.ivModePart8 = ivModePart8;
    this.ivPart = ivPart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapModeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always off here, so bind receives the layout root and not the parent. The manual
    // addView then attaches it, and it throws if the flag is true while parent is null.
    View root = inflater.inflate(R.layout.layout_map_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapModeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // Checks run from flBtnContainer through ivModePart1 to ivModePart8 and then ivPart. A
      // layout missing both ivModePart4 and ivPart reports ivModePart4.
      id = R.id.flBtnContainer;
      FrameLayout flBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (flBtnContainer == null) {
        break missingId;
      }

      id = R.id.ivGrayMap;
      ImageView ivGrayMap = ViewBindings.findChildViewById(rootView, id);
      if (ivGrayMap == null) {
        break missingId;
      }

      // The numbered image views are checked in ascending order, so the lowest missing number is
      // the one reported.
      id = R.id.ivModePart1;
      CenterImageView ivModePart1 = ViewBindings.findChildViewById(rootView, id);
      if (ivModePart1 == null) {
        break missingId;
      }

      id = R.id.ivModePart2;
      CenterImageView ivModePart2 = ViewBindings.findChildViewById(rootView, id);
      if (ivModePart2 == null) {
        break missingId;
      }

      id = R.id.ivModePart3;
      CenterImageView ivModePart3 = ViewBindings.findChildViewById(rootView, id);
      if (ivModePart3 == null) {
        break missingId;
      }

      id = R.id.ivModePart4;
      CenterImageView ivModePart4 = ViewBindings.findChildViewById(rootView, id);
      if (ivModePart4 == null) {
        break missingId;
      }

      id = R.id.ivModePart5;
      CenterImageView ivModePart5 = ViewBindings.findChildViewById(rootView, id);
      if (ivModePart5 == null) {
        break missingId;
      }

      id = R.id.ivModePart6;
      CenterImageView ivModePart6 = ViewBindings.findChildViewById(rootView, id);
      if (ivModePart6 == null) {
        break missingId;
      }

      id = R.id.ivModePart7;
      CenterImageView ivModePart7 = ViewBindings.findChildViewById(rootView, id);
      if (ivModePart7 == null) {
        break missingId;
      }

      id = R.id.ivModePart8;
      CenterImageView ivModePart8 = ViewBindings.findChildViewById(rootView, id);
      if (ivModePart8 == null) {
        break missingId;
      }

      // ivPart is reported only when all ten earlier views exist.
      id = R.id.ivPart;
      ImageView ivPart = ViewBindings.findChildViewById(rootView, id);
      if (ivPart == null) {
        break missingId;
      }

      // The root is cast only after all eleven children are found. A root that is not a
      // FrameLayout fails here with ClassCastException.
      return new LayoutMapModeBinding((FrameLayout) rootView, flBtnContainer, ivGrayMap,
          ivModePart1, ivModePart2, ivModePart3, ivModePart4, ivModePart5, ivModePart6, ivModePart7,
          ivModePart8, ivPart);
    }
    // Reached only through a break, so id still holds the lookup that returned null. Its resource
    // name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
