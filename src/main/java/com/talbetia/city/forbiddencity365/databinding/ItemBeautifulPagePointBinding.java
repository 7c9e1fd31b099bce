/*
 * Binds a page indicator item made of a FrameLayout root and one ImageView, ivPoint. inflate
 * builds the tree from its layout and delegates to bind. bind returns the holder when ivPoint is
 * found and throws otherwise.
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

public final class ItemBeautifulPagePointBinding implements ViewBinding {
@NonNull
private final FrameLayout rootView;

@NonNull
public final ImageView ivPoint;

private ItemBeautifulPagePointBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPoint) {
  this.rootView = rootView;
  this.ivPoint = ivPoint;
}

@Override
@NonNull
public FrameLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemBeautifulPagePointBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

/**
 * With a non-null parent and attachToParent false, the parent is used only to resolve the root's
 * layout parameters, and the caller adds the view later.
 */
@NonNull
public static ItemBeautifulPagePointBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.item_beautiful_page_point, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemBeautifulPagePointBinding bind(@NonNull View rootView) {
  int id;
  missingId: {
    id = R.id.ivPoint;
    ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
    if (ivPoint == null) {
      break missingId;
    }

    return new ItemBeautifulPagePointBinding((FrameLayout) rootView, ivPoint);
  }
  // This point is reached only through the single break above, so id is always R.id.ivPoint here
  // and the exception names that view.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
