/*
 * Inflates or wraps a banner item layout and exposes its FrameLayout root along with the ImageView
 * and text view found inside it. Both inflate overloads end in bind, which looks up each required
 * child by id. It then either builds the holder or throws, naming the first id it could not find.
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
import com.talbetia.city.forbiddencity365.widget.tvs.RegularTextView;

public final class ItemBeautifulMainBannerBinding implements ViewBinding {
@NonNull
private final FrameLayout rootView;

@NonNull
public final ImageView ivBanner;

@NonNull
public final RegularTextView tvEnter;

private ItemBeautifulMainBannerBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBanner,
    @NonNull RegularTextView tvEnter) {
  this.rootView = rootView;
  this.ivBanner = ivBanner;
  this.tvEnter = tvEnter;
}

@Override
@NonNull
public FrameLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemBeautifulMainBannerBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ItemBeautifulMainBannerBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The view is inflated with attach set to false and added afterwards, so attaching stays under
  // the caller's control. parent must be non-null when attachToParent is true, or addView throws
  // NullPointerException.
  View root = inflater.inflate(R.layout.item_beautiful_main_banner, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemBeautifulMainBannerBinding bind(@NonNull View rootView) {
  int id;
  // Each lookup stores its id before searching, so a break leaves id holding the first missing
  // view. For example, it holds R.id.tvEnter when ivBanner is found but tvEnter is not.
  missingId: {
    id = R.id.ivBanner;
    ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
    if (ivBanner == null) {
      break missingId;
    }

    id = R.id.tvEnter;
    RegularTextView tvEnter = ViewBindings.findChildViewById(rootView, id);
    if (tvEnter == null) {
      break missingId;
    }

    return new ItemBeautifulMainBannerBinding((FrameLayout) rootView, ivBanner, tvEnter);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
