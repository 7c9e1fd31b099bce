/*
 * Binds a dialog-style layout whose root FrameLayout contains a NestedScrollView, a
 * BothEndsAlignTextView for content and an FZTextView for the title. inflate creates the tree and
 * passes the root to bind. bind reuses the root as flRoot and looks up the three children in a
 * fixed order. It throws on the first missing child and otherwise returns an instance that holds
 * every view for later use. The root and flRoot fields always point to the same view.
 */
package com.talbetia.city.forbiddencity365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.widget.tvs.BothEndsAlignTextView;
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView;

public final class LayoutBuildingDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final BothEndsAlignTextView tvContent;

  @NonNull
  public final FZTextView tvTitle;

  private LayoutBuildingDialogBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull NestedScrollView nsv, @NonNull BothEndsAlignTextView tvContent,
      @NonNull FZTextView tvTitle) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.nsv = nsv;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBuildingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuildingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured through addView rather than by the inflater, so the caller must
    // supply a parent whenever it is true.
    View root = inflater.inflate(R.layout.layout_building_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuildingDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // This cast comes first, so a wrong root type fails before any child lookup runs.
      FrameLayout flRoot = (FrameLayout) rootView;

      // The lookup order (nsv, tvContent, tvTitle) decides which id the exception names when
      // several are missing.
      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.tvContent;
      BothEndsAlignTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FZTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutBuildingDialogBinding((FrameLayout) rootView, flRoot, nsv, tvContent,
          tvTitle);
    }
    // getResourceName turns the numeric id into its resource name for the message. It runs only
    // after a lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
