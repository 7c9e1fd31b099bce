/*
 * Binds the base_title layout, whose root is a FrameLayout, to typed fields: five child
 * FrameLayouts, two image views, three text views and a plain View. inflate builds the tree from
 * that layout and hands it to bind, which resolves eleven child ids in order and throws on the
 * first one it cannot find. The root is also exposed as flRoot, because its own id cannot be found
 * through the child search. The resulting holder gives callers fixed references to every part of
 * the title bar layout.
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

public final class BaseTitleBinding implements ViewBinding {
  /**
   * The same object as flRoot; getRoot returns it as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final FrameLayout flLeftContainer;

  @NonNull
  public final FrameLayout flMidContainer;

  @NonNull
  public final FrameLayout flRight;

  /**
   * Points to the root view itself, not to a child, so it is identical to rootView.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final NormalTextView textRight;

  /**
   * A second right-side text view, separate from textRight; both must exist in the layout.
   */
  @NonNull
  public final NormalTextView textRight1;

  @NonNull
  public final FZTextView tvTitle;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vLine;

  /**
   * Receives the root twice, as rootView and as flRoot, both from bind's single cast.
   */
  private BaseTitleBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flBack,
      @NonNull FrameLayout flLeftContainer, @NonNull FrameLayout flMidContainer,
      @NonNull FrameLayout flRight, @NonNull FrameLayout flRoot, @NonNull FrameLayout flTitle,
      @NonNull ImageView ivBack, @NonNull ImageView ivRight, @NonNull NormalTextView textRight,
      @NonNull NormalTextView textRight1, @NonNull FZTextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.flLeftContainer = flLeftContainer;
    this.flMidContainer = flMidContainer;
    this.flRight = flRight;
    this.flRoot = flRoot;
    this.flTitle = flTitle;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.textRight = textRight;
    this.textRight1 = textRight1;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the title root starts detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is used only to build matching layout params; the addView below performs the
    // attach when the flag is true.
    View root = inflater.inflate(R.layout.base_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.flBack;
      // Each step stores its id before searching, so a null result leaves that id for the error;
      // if flRight were absent, the message would name flRight even if later views were missing
      // too.
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.flLeftContainer;
      FrameLayout flLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (flLeftContainer == null) {
        break missingId;
      }

      id = R.id.flMidContainer;
      FrameLayout flMidContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMidContainer == null) {
        break missingId;
      }

      id = R.id.flRight;
      FrameLayout flRight = ViewBindings.findChildViewById(rootView, id);
      if (flRight == null) {
        break missingId;
      }

      // Taken from the root by cast because findChildViewById searches only below the given view
      // and would never find the root's own id; no id is recorded for this step, so it cannot be
      // the reported missing view.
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

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.textRight;
      NormalTextView textRight = ViewBindings.findChildViewById(rootView, id);
      if (textRight == null) {
        break missingId;
      }

      id = R.id.textRight1;
      NormalTextView textRight1 = ViewBindings.findChildViewById(rootView, id);
      if (textRight1 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FZTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vLine;
      // Any view class satisfies the View type, so this lookup fails only when the id is absent.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Both this cast and the earlier flRoot cast require a FrameLayout root; any other type
      // throws ClassCastException before reaching here.
      return new BaseTitleBinding((FrameLayout) rootView, flBack, flLeftContainer, flMidContainer,
          flRight, flRoot, flTitle, ivBack, ivRight, textRight, textRight1, tvTitle, vLine);
    }
    // Runs only after a break, and turns the last id tried into a package:id/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
