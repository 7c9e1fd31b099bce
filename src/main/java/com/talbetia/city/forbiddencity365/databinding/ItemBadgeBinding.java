/*
 * Wraps one item_badge tree whose LinearLayout root doubles as llRoot, alongside flContainer,
 * ivBadge and tvName. The inflate overloads feed the new root to bind. bind looks up the three
 * children by id and throws, naming the first one that is missing.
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
import com.talbetia.city.forbiddencity365.widget.tvs.NormalTextView;

/**
 * Holds a type-safe handle to views within the {@code item_badge} layout resource.
 */
public final class ItemBadgeBinding implements ViewBinding {
  /**
   * Shared with llRoot: both fields point at the single root view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final NormalTextView tvName;

  private ItemBadgeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivBadge, @NonNull LinearLayout llRoot, @NonNull NormalTextView tvName) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivBadge = ivBadge;
    this.llRoot = llRoot;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params. Attachment happens afterwards so that the returned
    // view is the layout's root, not parent.
    View root = inflater.inflate(R.layout.item_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBadgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ivBadge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      // No lookup is done for llRoot because it is the root itself. This cast runs after
      // flContainer and ivBadge are found but before tvName, so a non-LinearLayout root fails here
      // with ClassCastException.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tvName;
      NormalTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemBadgeBinding((LinearLayout) rootView, flContainer, ivBadge, llRoot, tvName);
    }
    // Only reached by a break, when id holds the resource id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
