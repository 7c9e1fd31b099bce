/*
 * Binds layout_month_challenge: a FrameLayout root with seven required children, flBadge, ivBadge,
 * ivShadow, pb, tvEnter, tvScore and vEmpty. bind fetches each by id once and keeps the reference
 * in a final field, so code using the binding never searches the tree; any child absent from the
 * layout stops bind with an exception naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView;
import com.talbetia.city.forbiddencity365.widget.tvs.RegularTextView;

public final class LayoutMonthChallengeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flBadge;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ImageView ivShadow;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RegularTextView tvEnter;

  @NonNull
  public final FZTextView tvScore;

  @NonNull
  public final View vEmpty;

  private LayoutMonthChallengeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flBadge, @NonNull ImageView ivBadge, @NonNull ImageView ivShadow,
      @NonNull ProgressBar pb, @NonNull RegularTextView tvEnter, @NonNull FZTextView tvScore,
      @NonNull View vEmpty) {
    this.rootView = rootView;
    this.flBadge = flBadge;
    this.ivBadge = ivBadge;
    this.ivShadow = ivShadow;
    this.pb = pb;
    this.tvEnter = tvEnter;
    this.tvScore = tvScore;
    this.vEmpty = vEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMonthChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding; the caller attaches getRoot where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMonthChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent lets the root pick up layout params suited to it while staying
    // detached, so the single addView below is the only attachment in either mode.
    View root = inflater.inflate(R.layout.layout_month_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMonthChallengeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block replaces a nested if chain: each null triggers a break that skips the
    // constructor and falls through to the throw, with id left at the failed lookup. For instance,
    // if pb is absent, flBadge, ivBadge and ivShadow succeed, id stays at R.id.pb and the message
    // names pb.
    missingId: {
      id = R.id.flBadge;
      FrameLayout flBadge = ViewBindings.findChildViewById(rootView, id);
      if (flBadge == null) {
        break missingId;
      }

      id = R.id.ivBadge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.ivShadow;
      ImageView ivShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tvEnter;
      RegularTextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.tvScore;
      FZTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.vEmpty;
      View vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      // The cast happens only after all seven lookups succeed, so a ViewGroup root of the wrong
      // type surfaces as ClassCastException rather than a missing-view error.
      return new LayoutMonthChallengeBinding((FrameLayout) rootView, flBadge, ivBadge, ivShadow, pb,
          tvEnter, tvScore, vEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
