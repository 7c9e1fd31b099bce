/*
 * Binds layout_option_text, exposing its FrameLayout root twice, through getRoot and as flRoot,
 * along with tvOption and tvOptionIndex. bind resolves the two text views by id and throws, naming
 * the first absent one, if either is missing.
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
import com.talbetia.city.forbiddencity365.widget.tvs.NormalTextView;

public final class LayoutOptionTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, so changes made through either are visible through both.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final NormalTextView tvOption;

  @NonNull
  public final FZTextView tvOptionIndex;

  private LayoutOptionTextBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull NormalTextView tvOption, @NonNull FZTextView tvOptionIndex) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.tvOption = tvOption;
    this.tvOptionIndex = tvOptionIndex;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOptionTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOptionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_option_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOptionTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // flRoot is the root cast, not a child lookup, so it cannot be missing; the cast throws
      // ClassCastException for any other root type before tvOption is searched.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.tvOption;
      NormalTextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.tvOptionIndex;
      FZTextView tvOptionIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionIndex == null) {
        break missingId;
      }

      return new LayoutOptionTextBinding((FrameLayout) rootView, flRoot, tvOption, tvOptionIndex);
    }
    // Reached only through a break; id names tvOption or tvOptionIndex, whichever lookup failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
