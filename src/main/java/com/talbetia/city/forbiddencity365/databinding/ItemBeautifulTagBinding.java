/*
 * Wraps a tag item layout: a FrameLayout root containing one NormalTextView, tvName. The inflate
 * overloads build the tree and call bind. bind finds tvName by id and either returns the holder or
 * throws NullPointerException naming the id.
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

public final class ItemBeautifulTagBinding implements ViewBinding {
@NonNull
private final FrameLayout rootView;

@NonNull
public final NormalTextView tvName;

private ItemBeautifulTagBinding(@NonNull FrameLayout rootView, @NonNull NormalTextView tvName) {
  this.rootView = rootView;
  this.tvName = tvName;
}

@Override
@NonNull
public FrameLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemBeautifulTagBinding inflate(@NonNull LayoutInflater inflater) {
  // Equivalent to inflating with no parent and no attachment, so the root's own layout attributes
  // are not applied as layout parameters.
  return inflate(inflater, null, false);
}

@NonNull
public static ItemBeautifulTagBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.item_beautiful_tag, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemBeautifulTagBinding bind(@NonNull View rootView) {
  int id;
  missingId: {
    id = R.id.tvName;
    NormalTextView tvName = ViewBindings.findChildViewById(rootView, id);
    if (tvName == null) {
      break missingId;
    }

    // Casting the root to FrameLayout is the only type requirement on the outer view; a different
    // root fails with ClassCastException.
    return new ItemBeautifulTagBinding((FrameLayout) rootView, tvName);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
