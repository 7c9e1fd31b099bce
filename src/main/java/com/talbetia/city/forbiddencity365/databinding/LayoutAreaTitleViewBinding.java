/*
 * Gives typed access to the views of the layout_area_title_view layout: a LinearLayout root
 * holding ivMiniMap and tvName. inflate creates the tree from that resource and passes its root to
 * bind. bind looks up both children by id and either returns the binding or throws a
 * NullPointerException naming the first id it did not find.
 */
package com.talbetia.city.forbiddencity365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView;

public final class LayoutAreaTitleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMiniMap;

  @NonNull
  public final FZTextView tvName;

  /**
   * Private. Only bind calls it, with both children already found.
   */
  private LayoutAreaTitleViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMiniMap,
      @NonNull FZTextView tvName) {
    this.rootView = rootView;
    this.ivMiniMap = ivMiniMap;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAreaTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAreaTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent without attaching it.
    // When attachToParent is true, the attaching happens on the next lines, and parent must be
    // non-null.
    View root = inflater.inflate(R.layout.layout_area_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAreaTitleViewBinding bind(@NonNull View rootView) {
    int id;
    // ivMiniMap is checked first, so when both children are missing the message names ivMiniMap.
    missingId: {
      id = R.id.ivMiniMap;
      ImageView ivMiniMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMiniMap == null) {
        break missingId;
      }

      id = R.id.tvName;
      FZTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutAreaTitleViewBinding((LinearLayout) rootView, ivMiniMap, tvName);
    }
    // The exception text carries the resource name of the missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
