/*
 * Binds the item_lead layout, whose FrameLayout root holds one ImageView, to typed fields. The
 * inflate overloads create the tree and delegate to bind, which finds the image by id and throws
 * if it is absent, so callers get either a complete binding or an exception.
 */
package com.talbetia.city.forbiddencity365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetia.city.forbiddencity365.R;

public final class ItemLeadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLead;

  /**
   * Private so that instances come only from bind, after the image has been found.
   */
  private ItemLeadBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLead) {
    this.rootView = rootView;
    this.ivLead = ivLead;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is used only for layout parameters; attaching waits for the flag check, so bind
    // always receives the item's own root.
    View root = inflater.inflate(R.layout.item_lead, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeadBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.ivLead;
      ImageView ivLead = ViewBindings.findChildViewById(rootView, id);
      if (ivLead == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed view is not a FrameLayout.
      return new ItemLeadBinding((FrameLayout) rootView, ivLead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
