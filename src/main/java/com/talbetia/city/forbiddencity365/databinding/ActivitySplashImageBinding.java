/*
 * Binds the activity_splash_image layout, with a FrameLayout root, to a FrameLayout, an ImageView
 * and a RegularTextView. inflate produces the root and bind resolves the three ids in order. bind
 * returns an instance only when all three are present and otherwise throws a NullPointerException
 * naming the first one absent.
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

/**
 * Every field is final and non-null once built, so the views can be used directly.
 */
public final class ActivitySplashImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flSkip;

  @NonNull
  public final ImageView ivLarge;

  @NonNull
  public final RegularTextView tvCountdown;

  private ActivitySplashImageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flSkip,
      @NonNull ImageView ivLarge, @NonNull RegularTextView tvCountdown) {
    this.rootView = rootView;
    this.flSkip = flSkip;
    this.ivLarge = ivLarge;
    this.tvCountdown = tvCountdown;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and attaching is off so that bind receives
    // the inflated root itself.
    View root = inflater.inflate(R.layout.activity_splash_image, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashImageBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block with id set to that view's id, skipping the return.
    missingId: {
      id = R.id.flSkip;
      FrameLayout flSkip = ViewBindings.findChildViewById(rootView, id);
      if (flSkip == null) {
        break missingId;
      }

      id = R.id.ivLarge;
      ImageView ivLarge = ViewBindings.findChildViewById(rootView, id);
      if (ivLarge == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      RegularTextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      // Built only after all three lookups succeed. The root must be a FrameLayout for the cast to
      // succeed.
      return new ActivitySplashImageBinding((FrameLayout) rootView, flSkip, ivLarge, tvCountdown);
    }
    // Turns the failing numeric id into its resource name, so the exception points to the exact
    // view that is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
