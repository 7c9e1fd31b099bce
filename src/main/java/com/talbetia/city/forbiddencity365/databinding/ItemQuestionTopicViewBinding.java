/*
 * Binds the views of the item_question_topic_view layout to typed fields, so callers can reach
 * each view without looking it up themselves. Callers either use one of the two inflate overloads,
 * which both end in bind, or pass an already inflated root straight to bind. bind looks up
 * thirteen child views by id in a fixed order. It stops at the first one it cannot find and throws
 * with that view's resource name, and builds the instance only when all thirteen are present. The
 * root must be a FrameLayout, because bind casts it without checking.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView;
import com.talbetia.city.forbiddencity365.widget.tvs.NormalTextView;

/**
 * Every field is final and set once in the private constructor, so an instance keeps the view
 * objects found when bind ran, even if the hierarchy changes later.
 */
public final class ItemQuestionTopicViewBinding implements ViewBinding {
  /**
   * The inflated layout root; it stays private and is reached only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flBadge;

  @NonNull
  public final FrameLayout flInfo;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ImageView ivQuestionPic;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llRule;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final FZTextView tvBadgeDesc;

  @NonNull
  public final FZTextView tvRuleDialog;

  @NonNull
  public final NormalTextView tvScoreDesc;

  @NonNull
  public final NormalTextView tvStart;

  @NonNull
  public final FZTextView tvSubTitle;

  @NonNull
  public final FZTextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private ItemQuestionTopicViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flBadge,
      @NonNull FrameLayout flInfo, @NonNull ImageView ivBadge, @NonNull ImageView ivQuestionPic,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llRule,
      @NonNull NestedScrollView nsv, @NonNull FZTextView tvBadgeDesc,
      @NonNull FZTextView tvRuleDialog, @NonNull NormalTextView tvScoreDesc,
      @NonNull NormalTextView tvStart, @NonNull FZTextView tvSubTitle,
      @NonNull FZTextView tvTitle) {
    this.rootView = rootView;
    this.flBadge = flBadge;
    this.flInfo = flInfo;
    this.ivBadge = ivBadge;
    this.ivQuestionPic = ivQuestionPic;
    this.llContainer = llContainer;
    this.llRule = llRule;
    this.nsv = nsv;
    this.tvBadgeDesc = tvBadgeDesc;
    this.tvRuleDialog = tvRuleDialog;
    this.tvScoreDesc = tvScoreDesc;
    this.tvStart = tvStart;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind received, so adding it to a container adds the whole
    // item.
    return rootView;
  }

  @NonNull
  public static ItemQuestionTopicViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout parameters cannot be resolved against a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionTopicViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the parent
    // and still return the inflated root; passing true would make it return the parent instead.
    View root = inflater.inflate(R.layout.item_question_topic_view, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionTopicViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in declaration order, and the first miss ends the search, so later ids are never
    // checked. For example, if both ivBadge and tvTitle are absent, only ivBadge is reported.
    missingId: {
      id = R.id.flBadge;
      FrameLayout flBadge = ViewBindings.findChildViewById(rootView, id);
      if (flBadge == null) {
        break missingId;
      }

      id = R.id.flInfo;
      FrameLayout flInfo = ViewBindings.findChildViewById(rootView, id);
      if (flInfo == null) {
        break missingId;
      }

      id = R.id.ivBadge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.ivQuestionPic;
      ImageView ivQuestionPic = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionPic == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.llRule;
      LinearLayout llRule = ViewBindings.findChildViewById(rootView, id);
      if (llRule == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.tvBadgeDesc;
      FZTextView tvBadgeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeDesc == null) {
        break missingId;
      }

      id = R.id.tvRuleDialog;
      FZTextView tvRuleDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleDialog == null) {
        break missingId;
      }

      id = R.id.tvScoreDesc;
      NormalTextView tvScoreDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreDesc == null) {
        break missingId;
      }

      id = R.id.tvStart;
      NormalTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      FZTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FZTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a FrameLayout; this is checked
      // only after all thirteen lookups succeed.
      return new ItemQuestionTopicViewBinding((FrameLayout) rootView, flBadge, flInfo, ivBadge,
          ivQuestionPic, llContainer, llRule, nsv, tvBadgeDesc, tvRuleDialog, tvScoreDesc, tvStart,
          tvSubTitle, tvTitle);
    }
    // getResourceName turns the numeric id into a name of the form package:id/name, for example
    // ending in id/tvTitle when tvTitle was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
