/*
 * Binds the map-area layout and exposes eighteen required child views: five FrameLayouts, eight
 * TranClickImageViews and five LinearLayouts. Either inflate overload builds the tree and passes
 * the root to bind. bind finds each child in a fixed order and throws a NullPointerException
 * naming the first ID that is absent. No view is optional, so one missing ID fails the whole bind
 * and no partial binding is returned. The FrameLayout root is reached only through getRoot.
 */
package com.talbetia.city.forbiddencity365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.widget.TranClickImageView;

public final class LayoutMapAreaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Containers numbered 1 to 5. Numbers 6 to 8 have no FrameLayout; they appear as LinearLayouts
   * llPart6 to llPart8 instead.
   */
  @NonNull
  public final FrameLayout flPart1;

  @NonNull
  public final FrameLayout flPart2;

  @NonNull
  public final FrameLayout flPart3;

  @NonNull
  public final FrameLayout flPart4;

  @NonNull
  public final FrameLayout flPart5;

  /**
   * The image views cover all eight numbers, 1 to 8, with no gaps. This differs from the
   * containers, which split 1 to 5 and 6 to 8 across two view types.
   */
  @NonNull
  public final TranClickImageView ivPart1;

  @NonNull
  public final TranClickImageView ivPart2;

  @NonNull
  public final TranClickImageView ivPart3;

  @NonNull
  public final TranClickImageView ivPart4;

  @NonNull
  public final TranClickImageView ivPart5;

  @NonNull
  public final TranClickImageView ivPart6;

  @NonNull
  public final TranClickImageView ivPart7;

  @NonNull
  public final TranClickImageView ivPart8;

  /**
   * llBottom and llTop are the only children with no number.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llPart6;

  @NonNull
  public final LinearLayout llPart7;

  @NonNull
  public final LinearLayout llPart8;

  @NonNull
  public final LinearLayout llTop;

  /**
   * Only assigns fields. Every argument was already checked non-null in bind, so the NonNull
   * annotations hold whenever this is reached through bind.
   */
  private LayoutMapAreaBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flPart1,
      @NonNull FrameLayout flPart2, @NonNull FrameLayout flPart3, @NonNull FrameLayout flPart4,
      @NonNull FrameLayout flPart5, @NonNull TranClickImageView ivPart1,
      @NonNull TranClickImageView ivPart2, @NonNull TranClickImageView ivPart3,
      @NonNull TranClickImageView ivPart4, @NonNull TranClickImageView ivPart5,
      @NonNull TranClickImageView ivPart6, @NonNull TranClickImageView ivPart7,
      @NonNull TranClickImageView ivPart8, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llPart6, @NonNull LinearLayout llPart7, @NonNull LinearLayout llPart8,
      @NonNull LinearLayout llTop) {
    this.rootView = rootView;
    this.flPart1 = flPart1;
    this.flPart2 = flPart2;
    this.flPart3 = flPart3;
    this.flPart4 = flPart4;
    this.flPart5 = flPart5;
    this.ivPart1 = ivPart1;
    this.ivPart2 = ivPart2;
    this.ivPart3 = ivPart3;
    this.ivPart4 = ivPart4;
    this.ivPart5 = ivPart5;
    this.ivPart6 = ivPart6;
    this.ivPart7 = ivPart7;
    this.ivPart8 = ivPart8;
    this.llBottom = llBottom;
    this.llPart6 = llPart6;
    this.llPart7 = llPart7;
    this.llPart8 = llPart8;
    this.llTop = llTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always off in the inflate call, so bind receives the layout's root rather than the
    // parent. The manual addView then attaches it, and it throws if the flag is true but parent is
    // null.
    View root = inflater.inflate(R.layout.layout_map_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapAreaBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups follow field order: the FrameLayouts first, then the images, then the
      // LinearLayouts. A layout missing both flPart3 and ivPart1 reports flPart3.
      id = R.id.flPart1;
      FrameLayout flPart1 = ViewBindings.findChildViewById(rootView, id);
      if (flPart1 == null) {
        break missingId;
      }

      id = R.id.flPart2;
      FrameLayout flPart2 = ViewBindings.findChildViewById(rootView, id);
      if (flPart2 == null) {
        break missingId;
      }

      id = R.id.flPart3;
      FrameLayout flPart3 = ViewBindings.findChildViewById(rootView, id);
      if (flPart3 == null) {
        break missingId;
      }

      id = R.id.flPart4;
      FrameLayout flPart4 = ViewBindings.findChildViewById(rootView, id);
      if (flPart4 == null) {
        break missingId;
      }

      id = R.id.flPart5;
      FrameLayout flPart5 = ViewBindings.findChildViewById(rootView, id);
      if (flPart5 == null) {
        break missingId;
      }

      id = R.id.ivPart1;
      // findChildViewById is generic, so the expected type comes from this assignment. A view with
      // this ID but a different class fails with ClassCastException rather than the missing-view
      // error.
      TranClickImageView ivPart1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPart1 == null) {
        break missingId;
      }

      id = R.id.ivPart2;
      TranClickImageView ivPart2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPart2 == null) {
        break missingId;
      }

      id = R.id.ivPart3;
      TranClickImageView ivPart3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPart3 == null) {
        break missingId;
      }

      id = R.id.ivPart4;
      TranClickImageView ivPart4 = ViewBindings.findChildViewById(rootView, id);
      if (ivPart4 == null) {
        break missingId;
      }

      id = R.id.ivPart5;
      TranClickImageView ivPart5 = ViewBindings.findChildViewById(rootView, id);
      if (ivPart5 == null) {
        break missingId;
      }

      id = R.id.ivPart6;
      TranClickImageView ivPart6 = ViewBindings.findChildViewById(rootView, id);
      if (ivPart6 == null) {
        break missingId;
      }

      id = R.id.ivPart7;
      TranClickImageView ivPart7 = ViewBindings.findChildViewById(rootView, id);
      if (ivPart7 == null) {
        break missingId;
      }

      id = R.id.ivPart8;
      TranClickImageView ivPart8 = ViewBindings.findChildViewById(rootView, id);
      if (ivPart8 == null) {
        break missingId;
      }

      // The LinearLayouts are checked last. A missing llTop is reported only when all seventeen
      // earlier views exist.
      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llPart6;
      LinearLayout llPart6 = ViewBindings.findChildViewById(rootView, id);
      if (llPart6 == null) {
        break missingId;
      }

      id = R.id.llPart7;
      LinearLayout llPart7 = ViewBindings.findChildViewById(rootView, id);
      if (llPart7 == null) {
        break missingId;
      }

      id = R.id.llPart8;
      LinearLayout llPart8 = ViewBindings.findChildViewById(rootView, id);
      if (llPart8 == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // The root cast happens only after all eighteen lookups succeed. A root that is not a
      // FrameLayout therefore fails here with ClassCastException.
      return new LayoutMapAreaBinding((FrameLayout) rootView, flPart1, flPart2, flPart3, flPart4,
          flPart5, ivPart1, ivPart2, ivPart3, ivPart4, ivPart5, ivPart6, ivPart7, ivPart8,
          llBottom, llPart6, llPart7, llPart8, llTop);
    }
    // Reached only through a break, so id is the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
