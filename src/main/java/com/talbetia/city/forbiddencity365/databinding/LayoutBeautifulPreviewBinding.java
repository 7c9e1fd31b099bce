/*
 * Binds the preview layout, whose root FrameLayout holds a zoomable PhotoView child. The inflate
 * overloads create the layout and pass its root to bind, which resolves the single required child
 * and throws if it is absent.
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
import com.github.chrisbanes.photoview.PhotoView;

public final class LayoutBeautifulPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root itself rather than looking
   * it up by id.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final PhotoView pv;

  private LayoutBeautifulPreviewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull PhotoView pv) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.pv = pv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBeautifulPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBeautifulPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root that bind expects.
    // Attaching, when requested, happens afterwards with parent.addView, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.layout_beautiful_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBeautifulPreviewBinding bind(@NonNull View rootView) {
    FrameLayout flRoot = (FrameLayout) rootView;

    int id = R.id.pv;
    PhotoView pv = ViewBindings.findChildViewById(rootView, id);
    if (pv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutBeautifulPreviewBinding((FrameLayout) rootView, flRoot, pv);
  }
}
