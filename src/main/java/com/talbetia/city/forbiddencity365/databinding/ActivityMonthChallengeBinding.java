/*
 * Wraps the activity_month_challenge layout in an object that holds one typed reference for each
 * required view, plus its root. Both inflate overloads end in bind, and bind can also be called
 * directly on a view tree that already exists. bind looks up every view by ID in a fixed order and
 * throws on the first one it cannot find. As a result, any instance that gets built has all its
 * final fields set and non-null.
 */
package com.talbetia.city.forbiddencity365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.widget.BaseTitle;
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView;
import com.talbetia.city.forbiddencity365.widget.tvs.NormalTextView;
import com.talbetia.city.forbiddencity365.widget.tvs.RegularTextView;

public final class ActivityMonthChallengeBinding implements ViewBinding {
  /**
   * Root of the bound tree. getRoot returns it, and llRoot refers to the same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivShadow;

  /**
   * bind does not look this view up. It fills it by casting the root itself, so it is always the
   * same object as rootView.
   */
  @NonNull
  public final FrameLayout llRoot;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final BaseTitle title;

  @NonNull
  public final NormalTextView tvMonthSubTitle;

  @NonNull
  public final FZTextView tvMonthTitle;

  @NonNull
  public final RegularTextView tvTime;

  /**
   * Private, so bind is the only way to create an instance, and bind passes in only views it has
   * already checked for null.
   */
  private ActivityMonthChallengeBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBadge,
      @NonNull ImageView ivLine, @NonNull ImageView ivShadow, @NonNull FrameLayout llRoot,
      @NonNull ProgressBar pb, @NonNull RecyclerView rvList, @NonNull BaseTitle title,
      @NonNull NormalTextView tvMonthSubTitle, @NonNull FZTextView tvMonthTitle,
      @NonNull RegularTextView tvTime) {
    this.rootView = rootView;
    this.ivBadge = ivBadge;
    this.ivLine = ivLine;
    this.ivShadow = ivShadow;
    this.llRoot = llRoot;
    this.pb = pb;
    this.rvList = rvList;
    this.title = title;
    this.tvMonthSubTitle = tvMonthSubTitle;
    this.tvMonthTitle = tvMonthTitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonthChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and stays unattached.
    // The caller must add it to a window or view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonthChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. If it were true, inflate would return the parent instead
    // of the new root, and bind would then search the wrong view. The parent still supplies layout
    // params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_month_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonthChallengeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID that was
    // not found. That skips the return and falls through to the throw. Because the order is fixed,
    // only the first missing view in this order is reported.
    missingId: {
      id = R.id.ivBadge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.ivLine;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.ivShadow;
      ImageView ivShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the lookup helper only searches the
      // root's children. If the root is not a FrameLayout, this cast throws ClassCastException,
      // but only after the three image views above were found.
      FrameLayout llRoot = (FrameLayout) rootView;

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.title;
      BaseTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvMonthSubTitle;
      NormalTextView tvMonthSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthSubTitle == null) {
        break missingId;
      }

      id = R.id.tvMonthTitle;
      FZTextView tvMonthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthTitle == null) {
        break missingId;
      }

      id = R.id.tvTime;
      RegularTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ActivityMonthChallengeBinding((FrameLayout) rootView, ivBadge, ivLine, ivShadow,
          llRoot, pb, rvList, title, tvMonthSubTitle, tvMonthTitle, tvTime);
    }
    // getResourceName turns the numeric ID into a name of the form package:type/entry. For
    // example, if tvTime was missing, the name ends in id/tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
