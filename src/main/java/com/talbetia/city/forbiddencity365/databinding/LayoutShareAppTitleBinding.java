/*
 * Holds final references to an ImageView and an FZTextView inside a layout whose root is a
 * LinearLayout. The inflate overloads create the view tree and delegate to bind. bind finds ivDay
 * and then tvRoadName below the root, and builds the holder only when both exist.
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

public final class LayoutShareAppTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDay;

  @NonNull
  public final FZTextView tvRoadName;

  private LayoutShareAppTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDay,
      @NonNull FZTextView tvRoadName) {
    this.rootView = rootView;
    this.ivDay = ivDay;
    this.tvRoadName = tvRoadName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareAppTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareAppTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_share_app_title, parent, false);
    // Adding happens after inflating with attach off, so bind always sees the layout root; a null
    // parent with attachToParent true fails on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareAppTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivDay;
      ImageView ivDay = ViewBindings.findChildViewById(rootView, id);
      if (ivDay == null) {
        break missingId;
      }

      id = R.id.tvRoadName;
      FZTextView tvRoadName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoadName == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only after both children are found.
      return new LayoutShareAppTitleBinding((LinearLayout) rootView, ivDay, tvRoadName);
    }
    // Example: if ivDay is missing, id is left at R.id.ivDay and tvRoadName is never searched; if
    // ivDay is present but tvRoadName is missing, the message names R.id.tvRoadName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
