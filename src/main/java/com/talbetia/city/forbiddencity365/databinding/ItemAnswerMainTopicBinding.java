/*
 * Gives callers references to the frames, image views, layouts and text views of one
 * item_answer_main_topic tree, whose root must be a LinearLayout. Both inflate overloads end in
 * bind, which finds each child by id in a fixed order. It returns a binding only after every
 * lookup succeeds, and a missing view ends the search with an exception naming it.
 */
package com.talbetia.city.forbiddencity365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView;
import com.talbetia.city.forbiddencity365.widget.tvs.NormalTextView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds a type-safe handle to views within the {@code item_answer_main_topic} layout resource.
 */
public final class ItemAnswerMainTopicBinding implements ViewBinding {
  /**
   * Same object as llRoot, since bind fills both from the one root view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBadge;

  @NonNull
  public final FrameLayout flInfoContainer;

  @NonNull
  public final ImageView ivBadge;

  /**
   * Typed as RoundedImageView, so the view with this id must be that class or a subclass.
   * Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivTopic;

  @NonNull
  public final LinearLayout llBadgeContainer;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final FZTextView tvBadgeDesc;

  @NonNull
  public final NormalTextView tvEnter;

  private ItemAnswerMainTopicBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBadge,
      @NonNull FrameLayout flInfoContainer, @NonNull ImageView ivBadge,
      @NonNull RoundedImageView ivTopic, @NonNull LinearLayout llBadgeContainer,
      @NonNull LinearLayout llRoot, @NonNull FZTextView tvBadgeDesc, @NonNull NormalTextView tvEnter) {
    this.rootView = rootView;
    this.flBadge = flBadge;
    this.flInfoContainer = flInfoContainer;
    this.ivBadge = ivBadge;
    this.ivTopic = ivTopic;
    this.llBadgeContainer = llBadgeContainer;
    this.llRoot = llRoot;
    this.tvBadgeDesc = tvBadgeDesc;
    this.tvEnter = tvEnter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerMainTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerMainTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the root's layout params be built for that
    // container. It also keeps the return value the layout's root rather than parent.
    View root = inflater.inflate(R.layout.item_answer_main_topic, parent, false);
    // Requires a non-null parent when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerMainTopicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flBadge;
      FrameLayout flBadge = ViewBindings.findChildViewById(rootView, id);
      if (flBadge == null) {
        break missingId;
      }

      id = R.id.flInfoContainer;
      FrameLayout flInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (flInfoContainer == null) {
        break missingId;
      }

      id = R.id.ivBadge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.ivTopic;
      RoundedImageView ivTopic = ViewBindings.findChildViewById(rootView, id);
      if (ivTopic == null) {
        break missingId;
      }

      id = R.id.llBadgeContainer;
      LinearLayout llBadgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBadgeContainer == null) {
        break missingId;
      }

      // Taken from the root itself rather than searched for, so no id check applies. The cast runs
      // before tvBadgeDesc and tvEnter are looked up, so a root that is not a LinearLayout throws
      // ClassCastException even if those views are also absent.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tvBadgeDesc;
      FZTextView tvBadgeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeDesc == null) {
        break missingId;
      }

      id = R.id.tvEnter;
      NormalTextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      return new ItemAnswerMainTopicBinding((LinearLayout) rootView, flBadge, flInfoContainer,
          ivBadge, ivTopic, llBadgeContainer, llRoot, tvBadgeDesc, tvEnter);
    }
    // After a break, id still holds the id of the view that was not found. getResourceName turns
    // it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
