/*
 * Binds the layout_beautiful_share_view_top_menu layout, a LinearLayout root holding the image
 * views ivScale1 and ivScale2. The inflate overloads inflate the layout and pass its root to bind,
 * which builds the instance only if both ids are found.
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

public final class LayoutBeautifulShareViewTopMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivScale1;

  @NonNull
  public final ImageView ivScale2;

  private LayoutBeautifulShareViewTopMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivScale1, @NonNull ImageView ivScale2) {
    this.rootView = rootView;
    this.ivScale1 = ivScale1;
    this.ivScale2 = ivScale2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBeautifulShareViewTopMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBeautifulShareViewTopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root itself is returned; it joins parent only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_beautiful_share_view_top_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBeautifulShareViewTopMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // ivScale1 is checked first, so when both ids are missing the error names ivScale1.
    missingId: {
      id = R.id.ivScale1;
      ImageView ivScale1 = ViewBindings.findChildViewById(rootView, id);
      if (ivScale1 == null) {
        break missingId;
      }

      id = R.id.ivScale2;
      ImageView ivScale2 = ViewBindings.findChildViewById(rootView, id);
      if (ivScale2 == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type throws ClassCastException here, after
      // both lookups succeed.
      return new LayoutBeautifulShareViewTopMenuBinding((LinearLayout) rootView, ivScale1, ivScale2
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
