/*
 * Gives typed access to five children of a card layout rooted in a LinearLayout: three
 * FZTextViews, a NormalTextView and a plain View. The inflate overloads inflate the layout and
 * delegate to bind, which looks the children up in a fixed order and builds the holder only once
 * all five are present. The fields are final, so the references never change after construction.
 */
package com.talbetia.city.forbiddencity365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView;
import com.talbetia.city.forbiddencity365.widget.tvs.NormalTextView;

public final class LayoutSearchAnswerCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FZTextView tvCount;

  @NonNull
  public final FZTextView tvKey;

  @NonNull
  public final NormalTextView tvMore;

  @NonNull
  public final FZTextView tvTip;

  /**
   * Typed as plain View, so bind accepts any view class carrying this ID.
   */
  @NonNull
  public final View vLine;

  private LayoutSearchAnswerCardBinding(@NonNull LinearLayout rootView, @NonNull FZTextView tvCount,
      @NonNull FZTextView tvKey, @NonNull NormalTextView tvMore, @NonNull FZTextView tvTip,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvKey = tvKey;
    this.tvMore = tvMore;
    this.tvTip = tvTip;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchAnswerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchAnswerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_answer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchAnswerCardBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in the order tvCount, tvKey, tvMore, tvTip, vLine, and that order decides
      // which ID is named when several are missing.
      id = R.id.tvCount;
      FZTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvKey;
      FZTextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tvMore;
      NormalTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvTip;
      FZTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new LayoutSearchAnswerCardBinding((LinearLayout) rootView, tvCount, tvKey, tvMore,
          tvTip, vLine);
    }
    // Example: if tvCount and tvKey are found but tvMore is missing, id is left at R.id.tvMore and
    // tvTip and vLine are never searched, so the message names only tvMore even if they are
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
