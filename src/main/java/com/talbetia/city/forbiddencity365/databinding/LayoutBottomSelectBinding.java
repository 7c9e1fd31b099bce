/*
 * Binds a layout whose root FrameLayout holds two NormalTextView children, and exposes the root
 * and both text views as final fields. Inflating goes through inflate, which hands the new root to
 * bind. bind takes the root itself as flRoot, then looks up tvAlbum and tvPhoto in that order. If
 * a child is missing, bind throws, naming the first id it could not find. Otherwise it builds the
 * instance that keeps these views.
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

public final class LayoutBottomSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final NormalTextView tvAlbum;

  @NonNull
  public final NormalTextView tvPhoto;

  private LayoutBottomSelectBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull NormalTextView tvAlbum, @NonNull NormalTextView tvPhoto) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.tvAlbum = tvAlbum;
    this.tvPhoto = tvPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching later by hand gives the root the parent's layout parameters.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_bottom_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException, not with the missing-view exception.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.tvAlbum;
      NormalTextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tvPhoto;
      NormalTextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      return new LayoutBottomSelectBinding((FrameLayout) rootView, flRoot, tvAlbum, tvPhoto);
    }
    // If both text views are missing, only tvAlbum is named, because its lookup runs first and
    // breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
