/*
 * Binds the badge-share layout, whose FrameLayout root holds a badge image and an FZTextView name,
 * to typed fields. The inflate overloads build the view tree and hand it to bind, which looks up
 * each child by id and either returns a binding or throws, naming the first id it could not find.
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
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView;

@SuppressWarnings("CanBeFinal")
public final class LayoutBadgeShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final FZTextView tvBadgeName;

  private LayoutBadgeShareBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull ImageView ivBadge, @NonNull FZTextView tvBadgeName) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivBadge = ivBadge;
    this.tvBadgeName = tvBadgeName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBadgeShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBadgeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attachToRoot false, so a non-null parent only supplies layout
    // params here. If attachToParent is true, parent must be non-null, or the call fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_badge_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBadgeShareBinding bind(@NonNull View rootView) {
    // The root itself serves as flRoot, so flRoot and getRoot() are the same view. A root that is
    // not a FrameLayout throws ClassCastException before any id is checked.
    FrameLayout flRoot = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.ivBadge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.tvBadgeName;
      FZTextView tvBadgeName = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeName == null) {
        break missingId;
      }

      return new LayoutBadgeShareBinding((FrameLayout) rootView, flRoot, ivBadge, tvBadgeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
