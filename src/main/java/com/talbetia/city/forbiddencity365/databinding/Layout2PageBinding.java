/*
 * Binds layout_2_page, a FrameLayout root holding two FrameLayout page containers. The inflate
 * overloads create the tree and pass it to bind. bind finds flPage1 and then flPage2 by id, so a
 * returned binding always holds both. The first one that is missing is named in a
 * NullPointerException.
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

public final class Layout2PageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flPage1;

  @NonNull
  public final FrameLayout flPage2;

  private Layout2PageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flPage1,
      @NonNull FrameLayout flPage2) {
    this.rootView = rootView;
    this.flPage1 = flPage1;
    this.flPage2 = flPage2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Layout2PageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent calls addView on parent, so parent must then be non-null; with
   * false, the root is returned detached.
   */
  @NonNull
  public static Layout2PageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_2_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Layout2PageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the page container that could not be
    // found.
    missingId: {
      id = R.id.flPage1;
      FrameLayout flPage1 = ViewBindings.findChildViewById(rootView, id);
      if (flPage1 == null) {
        break missingId;
      }

      id = R.id.flPage2;
      FrameLayout flPage2 = ViewBindings.findChildViewById(rootView, id);
      if (flPage2 == null) {
        break missingId;
      }

      // The root is cast only after both pages are found, so a wrong root type throws
      // ClassCastException here rather than at the start.
      return new Layout2PageBinding((FrameLayout) rootView, flPage1, flPage2);
    }
    // Example: if flPage1 exists but flPage2 does not, id holds R.id.flPage2 and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
