/*
 * Binds the login layout, giving typed access to three ImageViews, a LinearLayout and an
 * FZTextView. Either inflate overload builds the tree and calls bind. bind checks the five
 * children in declaration order and throws a NullPointerException naming the first ID it cannot
 * find. No child field stands for the FrameLayout root, which is reached only through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView;

public final class LayoutLoginViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivSina;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final FZTextView tvLoginText;

  /**
   * Holds the views that bind has already found. No lookups or checks happen here.
   */
  private LayoutLoginViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivSina, @NonNull ImageView ivWx, @NonNull LinearLayout llType,
      @NonNull FZTextView tvLoginText) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivSina = ivSina;
    this.ivWx = ivWx;
    this.llType = llType;
    this.tvLoginText = tvLoginText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always off here, so bind gets the layout root and not the parent. A true flag with
    // a null parent throws in addView.
    View root = inflater.inflate(R.layout.layout_login_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // Order decides the message. If ivWx and llType are both missing, ivWx is reported because
      // it is checked first.
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivSina;
      ImageView ivSina = ViewBindings.findChildViewById(rootView, id);
      if (ivSina == null) {
        break missingId;
      }

      id = R.id.ivWx;
      ImageView ivWx = ViewBindings.findChildViewById(rootView, id);
      if (ivWx == null) {
        break missingId;
      }

      id = R.id.llType;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.tvLoginText;
      FZTextView tvLoginText = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginText == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a FrameLayout but has
      // all five children fails here with ClassCastException instead of the missing-view error.
      return new LayoutLoginViewBinding((FrameLayout) rootView, ivBg, ivSina, ivWx, llType,
          tvLoginText);
    }
    // Turns the numeric id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
