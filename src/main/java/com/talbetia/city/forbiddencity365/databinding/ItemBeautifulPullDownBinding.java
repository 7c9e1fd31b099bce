/*
 * Binds a pull-down list item: a FrameLayout root containing a name text view and a plain View,
 * vLine. bind looks up tvName, then vLine, and throws for the first one that is absent. Otherwise
 * it builds the holder that getRoot and the public fields expose.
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
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView;

public final class ItemBeautifulPullDownBinding implements ViewBinding {
@NonNull
private final FrameLayout rootView;

@NonNull
public final FZTextView tvName;

/**
 * Typed only as View, so a view of any class under this id satisfies the lookup.
 */
@NonNull
public final View vLine;

private ItemBeautifulPullDownBinding(@NonNull FrameLayout rootView, @NonNull FZTextView tvName,
    @NonNull View vLine) {
  this.rootView = rootView;
  this.tvName = tvName;
  this.vLine = vLine;
}

@Override
@NonNull
public FrameLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemBeautifulPullDownBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ItemBeautifulPullDownBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // When parent is null, the root gets no layout parameters from a container and is returned
  // detached.
  View root = inflater.inflate(R.layout.item_beautiful_pull_down, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemBeautifulPullDownBinding bind(@NonNull View rootView) {
  int id;
  missingId: {
    id = R.id.tvName;
    FZTextView tvName = ViewBindings.findChildViewById(rootView, id);
    if (tvName == null) {
      break missingId;
    }

    id = R.id.vLine;
    View vLine = ViewBindings.findChildViewById(rootView, id);
    if (vLine == null) {
      break missingId;
    }

    return new ItemBeautifulPullDownBinding((FrameLayout) rootView, tvName, vLine);
  }
  // When tvName is missing the vLine lookup never runs, so the message names tvName even if both
  // views are absent.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
