/*
 * Binds the map layout and exposes eight required child views, including a MapModeView and an
 * FZTextView. Either inflate overload builds the tree and hands the root to bind. bind looks up
 * each child by ID in declaration order and throws a NullPointerException naming the first absent
 * one. The FrameLayout root itself is reached only through getRoot, and the binding keeps
 * references to views owned by that tree.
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
import com.talbetia.city.forbiddencity365.widget.MapModeView;
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView;
import com.otaliastudios.zoom.ZoomLayout;

public final class LayoutMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flArea;

  @NonNull
  public final FrameLayout flMap;

  @NonNull
  public final FrameLayout flPartArea;

  @NonNull
  public final ImageView ivArea;

  @NonNull
  public final ImageView ivMini;

  @NonNull
  public final MapModeView mmv;

  @NonNull
  public final FZTextView tvAreaName;

  @NonNull
  public final ZoomLayout zl;

  /**
   * Stores the views that bind found. Each one is already known to be non-null, so no checks are
   * repeated.
   */
  private LayoutMapBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flArea,
      @NonNull FrameLayout flMap, @NonNull FrameLayout flPartArea, @NonNull ImageView ivArea,
      @NonNull ImageView ivMini, @NonNull MapModeView mmv, @NonNull FZTextView tvAreaName,
      @NonNull ZoomLayout zl) {
    this.rootView = rootView;
    this.flArea = flArea;
    this.flMap = flMap;
    this.flPartArea = flPartArea;
    this.ivArea = ivArea;
    this.ivMini = ivMini;
    this.mmv = mmv;
    this.tvAreaName = tvAreaName;
    this.zl = zl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root stays detached and gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off and adding the view afterwards means bind always gets this
    // layout's root, never the parent. A true flag with a null parent throws in addView.
    View root = inflater.inflate(R.layout.layout_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // Order matters for the error. If flMap and ivMini are both missing, flMap is named because
      // it is checked first.
      id = R.id.flArea;
      FrameLayout flArea = ViewBindings.findChildViewById(rootView, id);
      if (flArea == null) {
        break missingId;
      }

      id = R.id.flMap;
      FrameLayout flMap = ViewBindings.findChildViewById(rootView, id);
      if (flMap == null) {
        break missingId;
      }

      id = R.id.flPartArea;
      FrameLayout flPartArea = ViewBindings.findChildViewById(rootView, id);
      if (flPartArea == null) {
        break missingId;
      }

      id = R.id.ivArea;
      ImageView ivArea = ViewBindings.findChildViewById(rootView, id);
      if (ivArea == null) {
        break missingId;
      }

      id = R.id.ivMini;
      ImageView ivMini = ViewBindings.findChildViewById(rootView, id);
      if (ivMini == null) {
        break missingId;
      }

      id = R.id.mmv;
      // The generic lookup takes its type from this assignment. A view with this ID that is not a
      // MapModeView fails with ClassCastException, not the missing-view error.
      MapModeView mmv = ViewBindings.findChildViewById(rootView, id);
      if (mmv == null) {
        break missingId;
      }

      id = R.id.tvAreaName;
      FZTextView tvAreaName = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaName == null) {
        break missingId;
      }

      id = R.id.zl;
      ZoomLayout zl = ViewBindings.findChildViewById(rootView, id);
      if (zl == null) {
        break missingId;
      }

      // The root is cast only after all eight children are found. A root that is not a FrameLayout
      // fails here with ClassCastException.
      return new LayoutMapBinding((FrameLayout) rootView, flArea, flMap, flPartArea, ivArea, ivMini,
          mmv, tvAreaName, zl);
    }
    // Turns the id of the failed lookup back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
