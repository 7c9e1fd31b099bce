/*
 * Binds the pull-down layout: a FrameLayout root containing a card view and a RecyclerView. Either
 * inflate overload inflates the layout and passes its root to bind. bind resolves both children in
 * turn and constructs the binding only when each is found.
 */
package com.talbetia.city.forbiddencity365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetia.city.forbiddencity365.R;

import www.linwg.org.lib.LCardView;

public final class LayoutBeautifulPullDownBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView. The root is cast directly, so it has no separate id lookup, and a
   * root that is not a FrameLayout throws ClassCastException at bind's first line.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final LCardView llPullDown;

  @NonNull
  public final RecyclerView rvPullDown;

  private LayoutBeautifulPullDownBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRoot, @NonNull LCardView llPullDown,
      @NonNull RecyclerView rvPullDown) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.llPullDown = llPullDown;
    this.rvPullDown = rvPullDown;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBeautifulPullDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBeautifulPullDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root, not the parent. If
    // attachToParent is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.layout_beautiful_pull_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBeautifulPullDownBinding bind(@NonNull View rootView) {
    FrameLayout flRoot = (FrameLayout) rootView;

    // Children are checked in order. If both are missing, only llPullDown is reported, because the
    // first failure throws immediately.
    int id = R.id.llPullDown;
    LCardView llPullDown = ViewBindings.findChildViewById(rootView, id);
    if (llPullDown == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.rvPullDown;
    RecyclerView rvPullDown = ViewBindings.findChildViewById(rootView, id);
    if (rvPullDown == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutBeautifulPullDownBinding((FrameLayout) rootView, flRoot, llPullDown, rvPullDown);
  }
}
