/*
 * Wraps the list layout with an empty-state area so callers reach its views through typed fields
 * instead of repeated lookups. Either inflate overload builds the view tree and hands the root to
 * bind. bind resolves each required child by ID and throws a NullPointerException naming the first
 * one it cannot find. The root must be a FrameLayout, and it is exposed twice: through getRoot and
 * as flContainer.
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

import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView;

public final class LayoutListContainEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView. bind casts the root instead of searching for it, because the
   * child lookups start below the root.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final FZTextView tvTip;

  @NonNull
  public final RecyclerView xrvList;

  /**
   * Only stores references. bind has already checked that each one is non-null, so nothing is
   * checked again here.
   */
  private LayoutListContainEmptyBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivEmpty,
      @NonNull LinearLayout llEmpty, @NonNull FZTextView tvTip,
      @NonNull RecyclerView xrvList) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivEmpty = ivEmpty;
    this.llEmpty = llEmpty;
    this.tvTip = tvTip;
    this.xrvList = xrvList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListContainEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root stays detached and gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListContainEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off even when attaching, then adds the view manually. This lets the
    // parent still supply layout params while bind always receives the layout's own root rather
    // than the parent. A true flag with a null parent throws in addView.
    View root = inflater.inflate(R.layout.layout_list_contain_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListContainEmptyBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // Casting first means a root that is not a FrameLayout fails with ClassCastException before
      // any child is looked up.
      FrameLayout flContainer = (FrameLayout) rootView;

      id = R.id.ivEmpty;
      // Lookups run in a fixed order. If ivEmpty and tvTip are both absent, the message names
      // ivEmpty.
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.tvTip;
      FZTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.xrvList;
      RecyclerView xrvList = ViewBindings.findChildViewById(rootView, id);
      if (xrvList == null) {
        break missingId;
      }

      return new LayoutListContainEmptyBinding((FrameLayout) rootView, flContainer, ivEmpty,
          llEmpty, tvTip, xrvList);
    }
    // Reached only through a break, so id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
