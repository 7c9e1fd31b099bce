/*
 * Holds a picture detail item whose FrameLayout root contains a single BeautifulPictureDetailCard.
 * bind finds that card by id and wraps it together with the root. Both inflate overloads route
 * through bind, so every binding they return has passed the same check.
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
import com.talbetia.city.forbiddencity365.widget.beautifulpart.BeautifulPictureDetailCard;

public final class ItemBeautifulPictureDetailBinding implements ViewBinding {
@NonNull
private final FrameLayout rootView;

/**
 * Typed as the card class itself, so a view of another class under this id fails the implicit cast
 * in bind with ClassCastException.
 */
@NonNull
public final BeautifulPictureDetailCard bpdc;

private ItemBeautifulPictureDetailBinding(@NonNull FrameLayout rootView,
    @NonNull BeautifulPictureDetailCard bpdc) {
  this.rootView = rootView;
  this.bpdc = bpdc;
}

@Override
@NonNull
public FrameLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemBeautifulPictureDetailBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ItemBeautifulPictureDetailBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // parent is used here only to resolve the root's layout parameters; attaching happens separately
  // below.
  View root = inflater.inflate(R.layout.item_beautiful_picture_detail, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemBeautifulPictureDetailBinding bind(@NonNull View rootView) {
  int id;
  missingId: {
    id = R.id.bpdc;
    BeautifulPictureDetailCard bpdc = ViewBindings.findChildViewById(rootView, id);
    if (bpdc == null) {
      break missingId;
    }

    return new ItemBeautifulPictureDetailBinding((FrameLayout) rootView, bpdc);
  }
  // A failed lookup is reported as a NullPointerException carrying the resource name of bpdc.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
