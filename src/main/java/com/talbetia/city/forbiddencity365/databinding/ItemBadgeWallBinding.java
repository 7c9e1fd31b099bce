/*
 * Wraps one item_badge_wall tree, a FrameLayout root with one required child looked up by the id
 * bv, and bind throws when that child is absent.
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
import com.talbetia.city.forbiddencity365.widget.badgepart.BadgeView;

/**
 * Holds a type-safe handle to views within the {@code item_badge_wall} layout resource.
 */
public final class ItemBadgeWallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BadgeView bv;

  private ItemBadgeWallBinding(@NonNull FrameLayout rootView, @NonNull BadgeView bv) {
    this.rootView = rootView;
    this.bv = bv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBadgeWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBadgeWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that bind receives the layout's root. parent, if given, still
    // shapes the root's layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_badge_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBadgeWallBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup for bv returns null, the block is left with id still set, and the lines after
    // it throw a NullPointerException carrying that id's resource name.
    missingId: {
      id = R.id.bv;
      BadgeView bv = ViewBindings.findChildViewById(rootView, id);
      if (bv == null) {
        break missingId;
      }

      return new ItemBadgeWallBinding((FrameLayout) rootView, bv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
