/*
 * Binds the activity_splash layout, whose FrameLayout root is also exposed as flRoot, to a single
 * MyVideoView child. inflate creates the root and bind looks up the one child id, throwing a
 * NullPointerException if it is absent.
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
import com.talbetia.city.forbiddencity365.widget.MyVideoView;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final MyVideoView vv;

  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull MyVideoView vv) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.vv = vv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // flRoot is not looked up; it is the root itself, so flRoot and getRoot() return the same
    // object.
    FrameLayout flRoot = (FrameLayout) rootView;

    // With only one required child, there is no labeled block: the failure is reported inline.
    int id = R.id.vv;
    MyVideoView vv = ViewBindings.findChildViewById(rootView, id);
    if (vv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The same root reference fills both rootView and flRoot.
    return new ActivitySplashBinding((FrameLayout) rootView, flRoot, vv);
  }
}
