/*
 * Binds a layout with a LinearLayout root that contains a tag container and an FZTextView. Callers
 * inflate through inflate, which passes the new root to bind. bind reuses the root as flRoot and
 * then finds llTagContainer and tvContent in that order. It throws on the first missing one and
 * otherwise keeps all views in the returned instance. getRoot and flRoot return the same
 * LinearLayout.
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

public final class LayoutCollectAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flRoot;

  @NonNull
  public final LinearLayout llTagContainer;

  @NonNull
  public final FZTextView tvContent;

  private LayoutCollectAnswerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout flRoot,
      @NonNull LinearLayout llTagContainer, @NonNull FZTextView tvContent) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.llTagContainer = llTagContainer;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCollectAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCollectAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Adding to it happens below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_collect_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCollectAnswerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // If the root is not a LinearLayout, this cast throws ClassCastException before any child
      // lookup.
      LinearLayout flRoot = (LinearLayout) rootView;

      id = R.id.llTagContainer;
      LinearLayout llTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTagContainer == null) {
        break missingId;
      }

      id = R.id.tvContent;
      FZTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new LayoutCollectAnswerBinding((LinearLayout) rootView, flRoot, llTagContainer,
          tvContent);
    }
    // id is whichever of llTagContainer or tvContent failed first. With both missing, only
    // llTagContainer is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
