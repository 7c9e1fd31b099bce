/*
 * Gives typed access to the views of the layout_share_app_view layout. Both inflate overloads
 * build that layout and hand its root to bind. bind finds each required child by id and passes
 * them, with the root, to the private constructor. The object keeps only final references, so it
 * reflects the view tree as bind saw it, and getRoot returns the FrameLayout that bind received.
 * If a required child is absent, bind throws a NullPointerException that names the child's
 * resource id.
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
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView;
import com.talbetia.city.forbiddencity365.widget.tvs.LightTextView;

public final class LayoutShareAppViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final FrameLayout flImgContainer;

  /**
   * Same object as rootView, because bind casts the root itself rather than searching for a child
   * with this id.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivDay;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LightTextView tvRoadName;

  @NonNull
  public final FZTextView tvRoadName1;

  private LayoutShareAppViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flBottom,
      @NonNull FrameLayout flImgContainer, @NonNull FrameLayout flRoot, @NonNull ImageView ivDay,
      @NonNull ImageView ivPic, @NonNull LightTextView tvRoadName,
      @NonNull FZTextView tvRoadName1) {
    this.rootView = rootView;
    this.flBottom = flBottom;
    this.flImgContainer = flImgContainer;
    this.flRoot = flRoot;
    this.ivDay = ivDay;
    this.ivPic = ivPic;
    this.tvRoadName = tvRoadName;
    this.tvRoadName1 = tvRoadName1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareAppViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareAppViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, and false keeps the root
    // detached. Attaching is left to addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_share_app_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareAppViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.flBottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.flImgContainer;
      FrameLayout flImgContainer = ViewBindings.findChildViewById(rootView, id);
      if (flImgContainer == null) {
        break missingId;
      }

      // The root doubles as flRoot. The cast runs only after flBottom and flImgContainer are
      // found, and it throws ClassCastException if the inflated root is not a FrameLayout.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.ivDay;
      ImageView ivDay = ViewBindings.findChildViewById(rootView, id);
      if (ivDay == null) {
        break missingId;
      }

      id = R.id.ivPic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tvRoadName;
      LightTextView tvRoadName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoadName == null) {
        break missingId;
      }

      id = R.id.tvRoadName1;
      FZTextView tvRoadName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRoadName1 == null) {
        break missingId;
      }

      return new LayoutShareAppViewBinding((FrameLayout) rootView, flBottom, flImgContainer, flRoot,
          ivDay, ivPic, tvRoadName, tvRoadName1);
    }
    // id still holds the last id tried, so the message names the child that failed. For example,
    // if ivDay and ivPic are both absent, ivDay is checked first and reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
