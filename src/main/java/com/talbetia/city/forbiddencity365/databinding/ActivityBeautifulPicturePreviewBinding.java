/*
 * Binds the activity_beautiful_picture_preview layout, whose one required child is a PhotoView
 * under a FrameLayout root. inflate builds the tree and defers to bind, which looks up that single
 * id and either returns the holder or throws.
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

public final class ActivityBeautifulPicturePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView pv;

  private ActivityBeautifulPicturePreviewBinding(@NonNull FrameLayout rootView,
      @NonNull PhotoView pv) {
    this.rootView = rootView;
    this.pv = pv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeautifulPicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeautifulPicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_beautiful_picture_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeautifulPicturePreviewBinding bind(@NonNull View rootView) {
    // With only one lookup, no labeled block is needed. The failure is handled inline, and the
    // message carries the resource name of pv rather than the bare integer id.
    int id = R.id.pv;
    PhotoView pv = ViewBindings.findChildViewById(rootView, id);
    if (pv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Reached only when pv was found; the root must be a FrameLayout or the cast throws
    // ClassCastException.
    return new ActivityBeautifulPicturePreviewBinding((FrameLayout) rootView, pv);
  }
}
