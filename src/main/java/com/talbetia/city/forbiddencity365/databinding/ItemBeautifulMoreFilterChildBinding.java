/*
 * Wraps a filter child item whose root is a FrameLayout containing one NormalTextView. bind takes
 * the root itself as flRoot, so flRoot and the value returned by getRoot are the same object. The
 * only id it looks up is tvItem.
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
import com.talbetia.city.forbiddencity365.widget.tvs.NormalTextView;

public final class ItemBeautifulMoreFilterChildBinding implements ViewBinding {
@NonNull
private final FrameLayout rootView;

/**
 * Holds the root view again, not a separate child, so changes made through it affect the item's
 * outermost view.
 */
@NonNull
public final FrameLayout flRoot;

@NonNull
public final NormalTextView tvItem;

private ItemBeautifulMoreFilterChildBinding(@NonNull FrameLayout rootView,
    @NonNull FrameLayout flRoot, @NonNull NormalTextView tvItem) {
  this.rootView = rootView;
  this.flRoot = flRoot;
  this.tvItem = tvItem;
}

@Override
@NonNull
public FrameLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemBeautifulMoreFilterChildBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ItemBeautifulMoreFilterChildBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.item_beautiful_more_filter_child, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemBeautifulMoreFilterChildBinding bind(@NonNull View rootView) {
  // The root is cast before any lookup, so a root of another type fails with ClassCastException
  // before tvItem is searched for.
  FrameLayout flRoot = (FrameLayout) rootView;

  int id;
  missingId: {
    id = R.id.tvItem;
    NormalTextView tvItem = ViewBindings.findChildViewById(rootView, id);
    if (tvItem == null) {
      break missingId;
    }

    return new ItemBeautifulMoreFilterChildBinding((FrameLayout) rootView, flRoot, tvItem);
  }
  // getResourceName turns the numeric id into its full resource name, which the message appends so
  // the missing view can be identified.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
