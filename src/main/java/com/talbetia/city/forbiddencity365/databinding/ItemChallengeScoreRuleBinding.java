/*
 * Gives typed access to the views of one item_challenge_score_rule layout: a FrameLayout root with
 * an icon and three text views of different custom text classes. inflate creates the tree and
 * hands it to bind. bind resolves the four children by ID and returns the binding only when all
 * are found; otherwise it throws. flRoot and getRoot() give the same FrameLayout.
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
import com.talbetia.city.forbiddencity365.widget.tvs.NormalTextView;
import com.talbetia.city.forbiddencity365.widget.tvs.RegularTextView;

public final class ItemChallengeScoreRuleBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final NormalTextView tvDesc;

  @NonNull
  public final FZTextView tvName;

  @NonNull
  public final RegularTextView tvToTask;

  /**
   * Private, and bind is the only caller, so each field is non-null and flRoot is the same object
   * as rootView.
   */
  private ItemChallengeScoreRuleBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRoot, @NonNull ImageView ivIcon, @NonNull NormalTextView tvDesc,
      @NonNull FZTextView tvName, @NonNull RegularTextView tvToTask) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivIcon = ivIcon;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvToTask = tvToTask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChallengeScoreRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChallengeScoreRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the return value as the
    // item root; attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_challenge_score_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallengeScoreRuleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup records its ID in id first, so the break carries the missing view's ID out; if
    // only tvToTask were missing, the three earlier lookups pass and the error names tvToTask.
    missingId: {
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      NormalTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      FZTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvToTask;
      RegularTextView tvToTask = ViewBindings.findChildViewById(rootView, id);
      if (tvToTask == null) {
        break missingId;
      }

      return new ItemChallengeScoreRuleBinding((FrameLayout) rootView, flRoot, ivIcon, tvDesc,
          tvName, tvToTask);
    }
    // Reports the missing view by resource name rather than by integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
