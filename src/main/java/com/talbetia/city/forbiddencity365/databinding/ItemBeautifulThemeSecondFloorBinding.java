/*
 * Binds a second-floor theme item whose FrameLayout root holds an image, two LinearLayouts and two
 * FZTextViews. bind takes the root itself as flRoot, then looks up the five children in field
 * order and throws for the first one missing. Otherwise the holder receives the root twice, as
 * rootView and as flRoot. Both inflate overloads end in bind.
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
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView;

public final class ItemBeautifulThemeSecondFloorBinding implements ViewBinding {
@NonNull
private final FrameLayout rootView;

@NonNull
public final FrameLayout flRoot;

@NonNull
public final ImageView ivPic;

@NonNull
public final LinearLayout llLeftInfo;

/**
 * Holds the LinearLayout found under llTagContainer; bind only checks that it exists and neither
 * adds nor removes its children.
 */
@NonNull
public final LinearLayout llTagContainer;

@NonNull
public final FZTextView tvName;

@NonNull
public final FZTextView tvThemeName;

/**
 * The two FZTextView parameters are adjacent and share a type, so swapping tvName and tvThemeName
 * in the call in bind still compiles but binds each field to the other view.
 */
private ItemBeautifulThemeSecondFloorBinding(@NonNull FrameLayout rootView,
    @NonNull FrameLayout flRoot, @NonNull ImageView ivPic, @NonNull LinearLayout llLeftInfo,
    @NonNull LinearLayout llTagContainer, @NonNull FZTextView tvName,
    @NonNull FZTextView tvThemeName) {
  this.rootView = rootView;
  this.flRoot = flRoot;
  this.ivPic = ivPic;
  this.llLeftInfo = llLeftInfo;
  this.llTagContainer = llTagContainer;
  this.tvName = tvName;
  this.tvThemeName = tvThemeName;
}

@Override
@NonNull
public FrameLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemBeautifulThemeSecondFloorBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ItemBeautifulThemeSecondFloorBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.item_beautiful_theme_second_floor, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemBeautifulThemeSecondFloorBinding bind(@NonNull View rootView) {
  // The cast comes before the labelled block, so a root that is not a FrameLayout throws
  // ClassCastException ahead of any id lookup and never reaches the missing-id message.
  FrameLayout flRoot = (FrameLayout) rootView;

  int id;
  missingId: {
    id = R.id.ivPic;
    ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
    if (ivPic == null) {
      break missingId;
    }

    id = R.id.llLeftInfo;
    LinearLayout llLeftInfo = ViewBindings.findChildViewById(rootView, id);
    if (llLeftInfo == null) {
      break missingId;
    }

    id = R.id.llTagContainer;
    LinearLayout llTagContainer = ViewBindings.findChildViewById(rootView, id);
    if (llTagContainer == null) {
      break missingId;
    }

    id = R.id.tvName;
    FZTextView tvName = ViewBindings.findChildViewById(rootView, id);
    if (tvName == null) {
      break missingId;
    }

    // This is the last lookup, so reaching the return below means all five ids were found.
    id = R.id.tvThemeName;
    FZTextView tvThemeName = ViewBindings.findChildViewById(rootView, id);
    if (tvThemeName == null) {
      break missingId;
    }

    return new ItemBeautifulThemeSecondFloorBinding((FrameLayout) rootView, flRoot, ivPic,
        llLeftInfo, llTagContainer, tvName, tvThemeName);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
