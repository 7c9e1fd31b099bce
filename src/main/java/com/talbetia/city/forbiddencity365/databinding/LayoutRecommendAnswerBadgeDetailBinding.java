/*
 * Holds typed references to the root and seven descendant views of the recommend-answer badge
 * detail layout. The inflate overloads inflate the layout and delegate to bind, which looks up
 * each child by ID in declaration order. bind stops at the first missing view and throws a
 * NullPointerException carrying that view's resource name. The root is reused as flRoot, so those
 * two fields are the same FrameLayout. flContent is typed as LCardView, so the layout must declare
 * that view class for the binding to work.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView;

import www.linwg.org.lib.LCardView;

public final class LayoutRecommendAnswerBadgeDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as flRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flBadge;

  @NonNull
  public final LCardView flContent;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBadge;

  @NonNull
  public final FZTextView tvBadgeName;

  @NonNull
  public final FZTextView tvContent;

  private LayoutRecommendAnswerBadgeDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flBadge, @NonNull LCardView flContent, @NonNull FrameLayout flRoot,
      @NonNull ImageView ivBadge, @NonNull ImageView ivClose, @NonNull LinearLayout llBadge,
      @NonNull FZTextView tvBadgeName, @NonNull FZTextView tvContent) {
    this.rootView = rootView;
    this.flBadge = flBadge;
    this.flContent = flContent;
    this.flRoot = flRoot;
    this.ivBadge = ivBadge;
    this.ivClose = ivClose;
    this.llBadge = llBadge;
    this.tvBadgeName = tvBadgeName;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecommendAnswerBadgeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecommendAnswerBadgeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so the parent only supplies layout params; the explicit
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_recommend_answer_badge_detail, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecommendAnswerBadgeDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The lookup order decides which missing ID gets reported; if flBadge and ivClose are both
      // absent, the message names flBadge.
      id = R.id.flBadge;
      FrameLayout flBadge = ViewBindings.findChildViewById(rootView, id);
      if (flBadge == null) {
        break missingId;
      }

      id = R.id.flContent;
      LCardView flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      // The cast runs only after flBadge and flContent are found, so a root that is not a
      // FrameLayout but lacks flBadge fails with the missing-view message rather than a
      // ClassCastException.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.ivBadge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llBadge;
      LinearLayout llBadge = ViewBindings.findChildViewById(rootView, id);
      if (llBadge == null) {
        break missingId;
      }

      id = R.id.tvBadgeName;
      FZTextView tvBadgeName = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeName == null) {
        break missingId;
      }

      id = R.id.tvContent;
      FZTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // All seven lookups succeeded; the root appears both as rootView and as flRoot.
      return new LayoutRecommendAnswerBadgeDetailBinding((FrameLayout) rootView, flBadge, flContent,
          flRoot, ivBadge, ivClose, llBadge, tvBadgeName, tvContent);
    }
    // id still holds the ID whose lookup failed, so its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
