/*
 * Holds the views of the item_map_search_key layout, a FrameLayout root with an FZTextView named
 * tvResult. Callers either inflate through one of the overloads or call bind on an existing view.
 * Both paths end in bind, which resolves the label by id and builds the binding only when the
 * label is present.
 */
package com.talbetia.city.forbiddencity365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView;

public final class ItemMapSearchKeyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Alias of the root view, filled by a cast rather than by an id lookup.
   */
  @NonNull
  public final FrameLayout flRoot;

  /**
   * Required, because bind throws when no view with id tvResult is found.
   */
  @NonNull
  public final FZTextView tvResult;

  private ItemMapSearchKeyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull FZTextView tvResult) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapSearchKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapSearchKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the explicit addView below does the
    // attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_map_search_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapSearchKeyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.tvResult;
      FZTextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      return new ItemMapSearchKeyBinding((FrameLayout) rootView, flRoot, tvResult);
    }
    // This line is reached only through break, when id still holds R.id.tvResult, the only id
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
