/*
 * Binds a filter group item made of a FrameLayout root holding a RecyclerView and a group-name
 * text view. inflate creates the view tree from the layout and hands it to bind. bind checks that
 * both children exist before building the holder, so both child fields of a returned binding are
 * non-null.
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
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView;

public final class ItemBeautifulMoreFilterBinding implements ViewBinding {
@NonNull
private final FrameLayout rootView;

@NonNull
public final RecyclerView rvItem;

@NonNull
public final FZTextView tvGroupName;

private ItemBeautifulMoreFilterBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvItem,
    @NonNull FZTextView tvGroupName) {
  this.rootView = rootView;
  this.rvItem = rvItem;
  this.tvGroupName = tvGroupName;
}

@Override
@NonNull
public FrameLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemBeautifulMoreFilterBinding inflate(@NonNull LayoutInflater inflater) {
  // This overload passes a null parent, so the inflated root takes no layout parameters from a
  // container and is left detached.
  return inflate(inflater, null, false);
}

@NonNull
public static ItemBeautifulMoreFilterBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.item_beautiful_more_filter, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemBeautifulMoreFilterBinding bind(@NonNull View rootView) {
  int id;
  // Code after this labelled block runs only when a lookup breaks out; the successful path returns
  // from inside it.
  missingId: {
    id = R.id.rvItem;
    RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
    if (rvItem == null) {
      break missingId;
    }

    id = R.id.tvGroupName;
    FZTextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
    if (tvGroupName == null) {
      break missingId;
    }

    // The cast requires the layout's top view to be a FrameLayout; any other root type makes bind
    // throw ClassCastException.
    return new ItemBeautifulMoreFilterBinding((FrameLayout) rootView, rvItem, tvGroupName);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
