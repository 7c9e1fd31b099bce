/*
 * Wraps layout_4_text_option, a LinearLayout root with no children looked up by ID. bind checks
 * the root for null and casts it, so llRoot is the very view that getRoot returns.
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

public final class Layout4TextOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * Private, and bind is its only caller. bind passes the same root object for both parameters.
   */
  private Layout4TextOptionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Layout4TextOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Layout4TextOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the inflated root itself, which is then attached by hand on
    // request. A null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_4_text_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Layout4TextOptionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    LinearLayout llRoot = (LinearLayout) rootView;

    return new Layout4TextOptionBinding((LinearLayout) rootView, llRoot);
  }
}
