/*
 * Gives typed access to the views of the layout_answer_rule_dialog layout. inflate builds the tree
 * from that resource and hands its root to bind. bind finds five children by id and takes flRoot
 * from the root itself, then returns a binding holding all of them. Any missing child stops bind
 * with a NullPointerException that names the missing id, so no binding exists with a null field.
 */
package com.talbetia.city.forbiddencity365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.widget.tvs.BothEndsAlignTextView;
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView;

public final class LayoutAnswerRuleDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * Refers to the same object as rootView, because bind takes it from the root and does not look
   * it up.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final BothEndsAlignTextView tvContent;

  @NonNull
  public final FZTextView tvTitle;

  /**
   * Private. Arguments come only from bind's checked lookups.
   */
  private LayoutAnswerRuleDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull FrameLayout flRoot,
      @NonNull LinearLayout llContainer, @NonNull NestedScrollView nsv,
      @NonNull BothEndsAlignTextView tvContent, @NonNull FZTextView tvTitle) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.flRoot = flRoot;
    this.llContainer = llContainer;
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
  public static LayoutAnswerRuleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated detached and gets no parent-derived layout params.
    // The caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnswerRuleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_answer_rule_dialog, parent, false);
    // parent must be non-null here. Adding happens after inflation so that bind always receives
    // the root view and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnswerRuleDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and the first null one ends the block. For example, if nsv and
    // tvTitle are both missing, the message names nsv.
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // Because this cast follows the flContainer lookup, a missing flContainer is reported before
      // a wrong root type would raise ClassCastException.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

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

      return new LayoutAnswerRuleDialogBinding((FrameLayout) rootView, flContainer, flRoot,
          llContainer, nsv, tvContent, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
