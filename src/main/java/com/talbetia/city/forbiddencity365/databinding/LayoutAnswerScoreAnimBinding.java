/*
 * Gives typed access to the two text views of the layout_answer_score_anim layout, with a
 * FrameLayout root. inflate creates the tree from that resource and passes the root to bind. bind
 * looks up tvAllScore and then tvAllScoreAdd, and either returns a binding holding both or throws
 * a NullPointerException naming the first one it could not find.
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

public final class LayoutAnswerScoreAnimBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FZTextView tvAllScore;

  @NonNull
  public final FZTextView tvAllScoreAdd;

  /**
   * Private. Only bind creates instances, after both lookups succeed.
   */
  private LayoutAnswerScoreAnimBinding(@NonNull FrameLayout rootView,
      @NonNull FZTextView tvAllScore, @NonNull FZTextView tvAllScoreAdd) {
    this.rootView = rootView;
    this.tvAllScore = tvAllScore;
    this.tvAllScoreAdd = tvAllScoreAdd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnswerScoreAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnswerScoreAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the binding's root is the inflated layout and not parent. It
    // is attached just below if requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.layout_answer_score_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnswerScoreAnimBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so if tvAllScore is missing the message names tvAllScore even
    // when tvAllScoreAdd is missing too.
    missingId: {
      id = R.id.tvAllScore;
      FZTextView tvAllScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAllScore == null) {
        break missingId;
      }

      id = R.id.tvAllScoreAdd;
      FZTextView tvAllScoreAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAllScoreAdd == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the given tree is not a FrameLayout.
      return new LayoutAnswerScoreAnimBinding((FrameLayout) rootView, tvAllScore, tvAllScoreAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
