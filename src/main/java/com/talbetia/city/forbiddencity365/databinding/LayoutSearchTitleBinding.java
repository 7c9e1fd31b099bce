/*
 * Keeps final references to the ten views of a layout rooted in a FrameLayout: an EditText, four
 * FrameLayouts, three ImageViews, a NormalTextView and a plain View. Both inflate overloads
 * delegate to bind, which looks up nine of them below the root in a fixed order and uses the root
 * itself for the tenth, flRoot. The holder is only built when every lookup succeeds; otherwise the
 * first missing ID is named in a NullPointerException.
 */
package com.talbetia.city.forbiddencity365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.widget.tvs.NormalTextView;

public final class LayoutSearchTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etKey;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final FrameLayout flRight;

  /**
   * Always the same object as rootView; bind assigns it from the root rather than searching for
   * it.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final NormalTextView tvCancel;

  @NonNull
  public final View vLine;

  private LayoutSearchTitleBinding(@NonNull FrameLayout rootView, @NonNull EditText etKey,
      @NonNull FrameLayout flBack, @NonNull FrameLayout flRight, @NonNull FrameLayout flRoot,
      @NonNull FrameLayout flTitle, @NonNull ImageView ivBack, @NonNull ImageView ivClear,
      @NonNull ImageView ivRight, @NonNull NormalTextView tvCancel, @NonNull View vLine) {
    this.rootView = rootView;
    this.etKey = etKey;
    this.flBack = flBack;
    this.flRight = flRight;
    this.flRoot = flRoot;
    this.flTitle = flTitle;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.ivRight = ivRight;
    this.tvCancel = tvCancel;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView below, so bind always receives the layout root and not the
    // parent.
    View root = inflater.inflate(R.layout.layout_search_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Lookup order is etKey, flBack, flRight, flTitle, ivBack, ivClear, ivRight, tvCancel, vLine;
    // the first one that returns null ends the block with id still set to it.
    missingId: {
      id = R.id.etKey;
      EditText etKey = ViewBindings.findChildViewById(rootView, id);
      if (etKey == null) {
        break missingId;
      }

      id = R.id.flBack;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.flRight;
      FrameLayout flRight = ViewBindings.findChildViewById(rootView, id);
      if (flRight == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only below rootView, so the root's own view cannot
      // be found that way and is cast directly instead. This step changes no id, so it can never
      // be the reported missing view.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.flTitle;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      NormalTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new LayoutSearchTitleBinding((FrameLayout) rootView, etKey, flBack, flRight, flRoot,
          flTitle, ivBack, ivClear, ivRight, tvCancel, vLine);
    }
    // Example: if every view through ivBack is found but ivClear is not, id holds R.id.ivClear and
    // the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
