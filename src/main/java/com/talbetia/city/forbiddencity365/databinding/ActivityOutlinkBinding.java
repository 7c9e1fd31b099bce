/*
 * Holds typed references to the views of the activity_outlink layout: a frame container, three
 * image views, a title view, and the FrameLayout root. Callers reach it through inflate, which
 * inflates the layout detached and optionally adds it to a parent. They can also call bind on an
 * existing tree. bind checks every required ID before building the object, so its public final
 * fields are never null.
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
import com.talbetia.city.forbiddencity365.widget.BaseTitle;

public final class ActivityOutlinkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flWebContainer;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivCollectTip;

  @NonNull
  public final ImageView ivShare;

  /**
   * Refers to the root itself, filled by a cast in bind rather than by a lookup, so it always
   * equals getRoot().
   */
  @NonNull
  public final FrameLayout llRoot;

  @NonNull
  public final BaseTitle title;

  /**
   * Only bind calls this, and only after every lookup has succeeded.
   */
  private ActivityOutlinkBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flWebContainer, @NonNull ImageView ivCollect,
      @NonNull ImageView ivCollectTip, @NonNull ImageView ivShare, @NonNull FrameLayout llRoot,
      @NonNull BaseTitle title) {
    this.rootView = rootView;
    this.flWebContainer = flWebContainer;
    this.ivCollect = ivCollect;
    this.ivCollectTip = ivCollectTip;
    this.ivShare = ivShare;
    this.llRoot = llRoot;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOutlinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutlinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout's own root, which
    // bind needs. Passing parent still lets the root take that parent's layout params.
    View root = inflater.inflate(R.layout.activity_outlink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutlinkBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Any missing view jumps to the end of this block with id left at that view's ID. The code
    // after the block reports that ID by name and throws.
    missingId: {
      id = R.id.flWebContainer;
      FrameLayout flWebContainer = ViewBindings.findChildViewById(rootView, id);
      if (flWebContainer == null) {
        break missingId;
      }

      id = R.id.ivCollect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ivCollectTip;
      ImageView ivCollectTip = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectTip == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // The helper used here only searches below the root, so the root must be taken directly. A
      // root that is not a FrameLayout throws ClassCastException here.
      FrameLayout llRoot = (FrameLayout) rootView;

      id = R.id.title;
      BaseTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityOutlinkBinding((FrameLayout) rootView, flWebContainer, ivCollect,
          ivCollectTip, ivShare, llRoot, title);
    }
    // getResourceName returns the full package:type/entry name, so the exception message names the
    // layout ID that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
