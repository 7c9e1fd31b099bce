/*
 * Wraps a layout rooted in a FrameLayout and keeps a final reference to its single ImageView,
 * ivSecondBg. The inflate overloads inflate the layout and pass the root to bind, which confirms
 * that the image view exists before building the holder.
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

public final class LayoutSecondBgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSecondBg;

  private LayoutSecondBgBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSecondBg) {
    this.rootView = rootView;
    this.ivSecondBg = ivSecondBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSecondBgBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the root gets no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSecondBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_second_bg, parent, false);
    // A non-null parent is required here; addView without an index places the root after the
    // parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSecondBgBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivSecondBg;
      ImageView ivSecondBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondBg == null) {
        break missingId;
      }

      return new LayoutSecondBgBinding((FrameLayout) rootView, ivSecondBg);
    }
    // With a single lookup, R.id.ivSecondBg is the only ID this message can name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
