/*
 * Binds the layout_tag_desc layout: a close image, a LinearLayout, a RecyclerView and two
 * FZTextView labels under a FrameLayout root. inflate creates the tree and calls bind. bind casts
 * the root, looks up the five children and builds the binding, or throws naming the first absent
 * child. The fields are final, so callers that re-inflate the layout must create a new binding.
 */
package com.talbetia.city.forbiddencity365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView;

public final class LayoutTagDescBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not a separate child. It refers to the same FrameLayout as rootView.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final FZTextView tvTagName;

  @NonNull
  public final FZTextView tvTagTip;

  private LayoutTagDescBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull ImageView ivClose, @NonNull LinearLayout llTags, @NonNull RecyclerView rvTag,
      @NonNull FZTextView tvTagName, @NonNull FZTextView tvTagTip) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivClose = ivClose;
    this.llTags = llTags;
    this.rvTag = rvTag;
    this.tvTagName = tvTagName;
    this.tvTagTip = tvTagTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTagDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTagDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added to parent through addView, so parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.layout_tag_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTagDescBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException even when children are also missing.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llTags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      // rvTag is only located here. Its adapter and layout manager are left for callers to set.
      id = R.id.rvTag;
      RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.tvTagName;
      FZTextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      id = R.id.tvTagTip;
      FZTextView tvTagTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTip == null) {
        break missingId;
      }

      return new LayoutTagDescBinding((FrameLayout) rootView, flRoot, ivClose, llTags, rvTag,
          tvTagName, tvTagTip);
    }
    // getResourceName turns the failing id into its package:type/entry form. For example, if only
    // tvTagTip is absent, all earlier checks pass and tvTagTip is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
