/*
 * Gives typed access to three children of a LinearLayout-rooted card: a RecyclerView, a
 * NormalTextView and a plain View. Both inflate overloads inflate the layout and delegate to bind.
 * bind resolves the children in order and builds the holder only when all three exist, otherwise
 * throwing with the missing ID's resource name.
 */
package com.talbetia.city.forbiddencity365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.widget.tvs.NormalTextView;

public final class LayoutSearchBuildingCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final NormalTextView tvMore;

  /**
   * Declared as View, so bind accepts any view type under this ID.
   */
  @NonNull
  public final View vLine;

  private LayoutSearchBuildingCardBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList, @NonNull NormalTextView tvMore, @NonNull View vLine) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvMore = tvMore;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchBuildingCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate; the caller must add the returned root to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchBuildingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_building_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchBuildingCardBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // The block is left by break on the first null lookup, skipping the remaining lookups and the
    // return.
    missingId: {
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvMore;
      NormalTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new LayoutSearchBuildingCardBinding((LinearLayout) rootView, rvList, tvMore, vLine);
    }
    // Example: if rvList is present and tvMore is absent, id is left at R.id.tvMore and vLine is
    // not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
