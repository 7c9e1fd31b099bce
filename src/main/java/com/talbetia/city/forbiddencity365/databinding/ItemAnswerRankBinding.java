/*
 * Wraps one item_answer_rank tree, rooted at a FrameLayout, holding ivHead, three FZTextView
 * labels and vLine. Each inflate overload passes its new root to bind, which checks the five
 * children in order. bind returns a binding with every field set, or, when a child is absent,
 * throws a NullPointerException naming the first missing id.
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
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds a type-safe handle to views within the {@code item_answer_rank} layout resource.
 */
public final class ItemAnswerRankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final FZTextView tvDays;

  @NonNull
  public final FZTextView tvIndex;

  @NonNull
  public final FZTextView tvName;

  /**
   * Declared as plain View, so any view type carrying this id is accepted without a cast failure.
   */
  @NonNull
  public final View vLine;

  private ItemAnswerRankBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView ivHead, @NonNull FZTextView tvDays, @NonNull FZTextView tvIndex,
      @NonNull FZTextView tvName, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvDays = tvDays;
    this.tvIndex = tvIndex;
    this.tvName = tvName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value the layout's own root, which bind
    // expects; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_answer_rank, parent, false);
    // parent must be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerRankBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup. When a lookup returns null and the block is exited,
    // the code below then knows which view was missing.
    missingId: {
      id = R.id.ivHead;
      RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tvDays;
      FZTextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      FZTextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvName;
      FZTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a wrong root type surfaces as
      // ClassCastException only when every id is present.
      return new ItemAnswerRankBinding((FrameLayout) rootView, ivHead, tvDays, tvIndex, tvName,
          vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
