/*
 * Binds the activity_web_show layout, with a LinearLayout root, to two required children: a
 * FrameLayout and the title view. inflate builds the tree and passes it to bind, which finds both
 * children by id or throws naming whichever it failed to find first.
 */
package com.talbetia.city.forbiddencity365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.widget.BaseTitle;

public final class ActivityWebShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout looked up by id, kept apart from the root so callers can place content inside
   * it.
   */
  @NonNull
  public final FrameLayout flWebContainer;

  @NonNull
  public final BaseTitle title;

  /**
   * Called only by bind, once both children have been found.
   */
  private ActivityWebShowBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flWebContainer, @NonNull BaseTitle title) {
    this.rootView = rootView;
    this.flWebContainer = flWebContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params only; the addView below attaches only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebShowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.flWebContainer;
      // flWebContainer is checked first, so if both ids were absent, the error would name
      // flWebContainer.
      FrameLayout flWebContainer = ViewBindings.findChildViewById(rootView, id);
      if (flWebContainer == null) {
        break missingId;
      }

      id = R.id.title;
      BaseTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, and must be a LinearLayout.
      return new ActivityWebShowBinding((LinearLayout) rootView, flWebContainer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
