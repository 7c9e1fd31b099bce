/*
 * Wraps layout_4_iamge_text_option, whose LinearLayout root has no children bound by ID. bind only
 * checks the root for null and casts it, so llRoot and getRoot return the same view.
 */
package com.talbetia.city.forbiddencity365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talbetia.city.forbiddencity365.R;

public final class Layout4IamgeTextOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  private Layout4IamgeTextOptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Layout4IamgeTextOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Layout4IamgeTextOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added to the parent only when attachToParent is true. In
    // that case parent must be non-null.
    View root = inflater.inflate(R.layout.layout_4_iamge_text_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Layout4IamgeTextOptionBinding bind(@NonNull View rootView) {
    // Reports the parameter name "rootView" here instead of failing later with an unlabelled
    // exception at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root element is anything other than a
    // LinearLayout.
    LinearLayout llRoot = (LinearLayout) rootView;

    return new Layout4IamgeTextOptionBinding((LinearLayout) rootView, llRoot);
  }
}
