/*
 * Binds the views of the item_score_history layout to typed fields, reached through the inflate
 * overloads or directly through bind. bind looks up tvDesc, tvScore and vLine in that order,
 * throws with the resource name of the first one missing, and otherwise wraps them with the
 * FrameLayout root.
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

public final class ItemScoreHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FZTextView tvDesc;

  @NonNull
  public final FZTextView tvScore;

  /**
   * Typed as a plain View, so any view class under this id is accepted without a cast failure.
   */
  @NonNull
  public final View vLine;

  private ItemScoreHistoryBinding(@NonNull FrameLayout rootView, @NonNull FZTextView tvDesc,
      @NonNull FZTextView tvScore, @NonNull View vLine) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvScore = tvScore;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScoreHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoreHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, so the inflated root is
    // returned and bound.
    View root = inflater.inflate(R.layout.item_score_history, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoreHistoryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tvDesc;
      FZTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvScore;
      FZTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, and it throws ClassCastException if
      // the root is not a FrameLayout.
      return new ItemScoreHistoryBinding((FrameLayout) rootView, tvDesc, tvScore, vLine);
    }
    // For example, if tvScore is missing, vLine is never checked and the name ends in id/tvScore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
