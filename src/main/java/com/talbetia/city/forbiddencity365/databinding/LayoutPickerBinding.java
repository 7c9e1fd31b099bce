/*
 * Wraps layout_picker, holding only its FrameLayout root since no child views are bound.
 */
package com.talbetia.city.forbiddencity365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talbetia.city.forbiddencity365.R;

public final class LayoutPickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutPickerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPickerBinding bind(@NonNull View rootView) {
    // With no lookups to fail, this check is the only guard against null; without it the cast
    // below would accept null and getRoot would return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null root that is not a FrameLayout throws ClassCastException here.
    return new LayoutPickerBinding((FrameLayout) rootView);
  }
}
