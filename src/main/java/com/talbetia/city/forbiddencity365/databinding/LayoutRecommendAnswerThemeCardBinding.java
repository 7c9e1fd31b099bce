/*
 * Keeps typed references to the recommend-answer theme card layout: its FrameLayout root and five
 * descendants looked up by ID. The inflate overloads inflate the layout and pass the result to
 * bind. bind checks each child in a fixed order and throws a NullPointerException naming the first
 * one that is missing. Here flRoot is a descendant found by ID rather than the root, so it and
 * getRoot return different views.
 */
package com.talbetia.city.forbiddencity365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView;
import com.talbetia.city.forbiddencity365.widget.tvs.RegularTextView;

public final class LayoutRecommendAnswerThemeCardBinding implements ViewBinding {
  /**
   * The layout root, reached only through getRoot; it is a different view from flRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final FZTextView tvDesc;

  @NonNull
  public final RegularTextView tvEnter;

  @NonNull
  public final FZTextView tvName;

  private LayoutRecommendAnswerThemeCardBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRoot, @NonNull LinearLayout llRoot, @NonNull FZTextView tvDesc,
      @NonNull RegularTextView tvEnter, @NonNull FZTextView tvName) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.llRoot = llRoot;
    this.tvDesc = tvDesc;
    this.tvEnter = tvEnter;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecommendAnswerThemeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecommendAnswerThemeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attaching happens below and only when
    // requested.
    View root = inflater.inflate(R.layout.layout_recommend_answer_theme_card, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, the addView call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecommendAnswerThemeCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // flRoot is searched among the root's descendants, so a layout whose own root carries this
      // ID and has no matching child fails here.
      id = R.id.flRoot;
      FrameLayout flRoot = ViewBindings.findChildViewById(rootView, id);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      FZTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvEnter;
      RegularTextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.tvName;
      FZTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root is cast to FrameLayout at this point
      // and throws a ClassCastException if it has another type.
      return new LayoutRecommendAnswerThemeCardBinding((FrameLayout) rootView, flRoot, llRoot,
          tvDesc, tvEnter, tvName);
    }
    // id holds the first ID in lookup order whose view was missing, and its resource name becomes
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
