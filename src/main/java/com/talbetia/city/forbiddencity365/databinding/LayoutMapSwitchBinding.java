/*
 * Binds layout_map_switch, holding its LinearLayout root (also exposed as llRoot), the ImageViews
 * ivSearch and ivSwitch, and the NormalTextViews tvArea and tvMap. Callers inflate through either
 * overload or call bind on an existing view; every path runs the same lookups in bind.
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
import com.talbetia.city.forbiddencity365.widget.tvs.NormalTextView;

public final class LayoutMapSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final NormalTextView tvArea;

  @NonNull
  public final NormalTextView tvMap;

  private LayoutMapSwitchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSwitch, @NonNull LinearLayout llRoot, @NonNull NormalTextView tvArea,
      @NonNull NormalTextView tvMap) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.ivSwitch = ivSwitch;
    this.llRoot = llRoot;
    this.tvArea = tvArea;
    this.tvMap = tvMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned root is detached and left
    // for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_map_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapSwitchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; on the first null, the break leaves id naming that view, and the
    // code after the block builds the exception from it.
    missingId: {
      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivSwitch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      // llRoot is taken from the root itself, between the two lookup groups; a root that is not a
      // LinearLayout throws ClassCastException here even though ivSearch and ivSwitch were already
      // found.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tvArea;
      NormalTextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvMap;
      NormalTextView tvMap = ViewBindings.findChildViewById(rootView, id);
      if (tvMap == null) {
        break missingId;
      }

      // rootView and llRoot are the same object, so either may be used as the container.
      return new LayoutMapSwitchBinding((LinearLayout) rootView, ivSearch, ivSwitch, llRoot, tvArea,
          tvMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
