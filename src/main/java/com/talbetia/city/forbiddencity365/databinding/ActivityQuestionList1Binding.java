/*
 * Holds typed references to the views of the activity_question_list1 layout, under a FrameLayout
 * root. The layout includes a DoublePage, a bottom menu frame, two image views, a progress bar
 * inside a LinearLayout, a title, and five text views. inflate builds the view tree detached,
 * optionally adds it to a parent, and passes the root to bind. bind checks the thirteen required
 * IDs one by one in a fixed order. It returns a fully populated instance or throws on the first
 * missing view, so no field is ever null.
 */
package com.talbetia.city.forbiddencity365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.widget.BaseTitle;
import com.talbetia.city.forbiddencity365.widget.answerpart.DoublePage;
import com.talbetia.city.forbiddencity365.widget.tvs.NormalTextView;
import com.talbetia.city.forbiddencity365.widget.tvs.RegularTextView;

public final class ActivityQuestionList1Binding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. Each other field is a descendant found by ID.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DoublePage dp;

  @NonNull
  public final FrameLayout flBottomMenu;

  @NonNull
  public final ImageView ivBlurry;

  @NonNull
  public final ImageView ivCollectTip;

  @NonNull
  public final LinearLayout llPb;

  @NonNull
  public final ProgressBar pbCount;

  @NonNull
  public final BaseTitle title;

  @NonNull
  public final RegularTextView tvCurrentCount;

  @NonNull
  public final NormalTextView tvGiveUp;

  @NonNull
  public final NormalTextView tvNext;

  @NonNull
  public final RegularTextView tvRightCount;

  @NonNull
  public final RegularTextView tvTotalCount;

  /**
   * Private, so bind is the only caller. The arguments are in field-declaration order, and each
   * has already been checked against null.
   */
  private ActivityQuestionList1Binding(@NonNull FrameLayout rootView, @NonNull DoublePage dp,
      @NonNull FrameLayout flBottomMenu, @NonNull ImageView ivBlurry,
      @NonNull ImageView ivCollectTip, @NonNull LinearLayout llPb, @NonNull ProgressBar pbCount,
      @NonNull BaseTitle title, @NonNull RegularTextView tvCurrentCount,
      @NonNull NormalTextView tvGiveUp, @NonNull NormalTextView tvNext,
      @NonNull RegularTextView tvRightCount, @NonNull RegularTextView tvTotalCount) {
    this.rootView = rootView;
    this.dp = dp;
    this.flBottomMenu = flBottomMenu;
    this.ivBlurry = ivBlurry;
    this.ivCollectTip = ivCollectTip;
    this.llPb = llPb;
    this.pbCount = pbCount;
    this.title = title;
    this.tvCurrentCount = tvCurrentCount;
    this.tvGiveUp = tvGiveUp;
    this.tvNext = tvNext;
    this.tvRightCount = tvRightCount;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionList1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment. The root therefore has no layout params from
    // a container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionList1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false even when a parent is given. The parent is used only for
    // layout params, and addView below attaches the root afterwards. That way bind always gets the
    // layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_question_list1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionList1Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each lookup assigns id before searching. A failed lookup breaks out with id naming the view
    // that was absent. Because of that ordering, if both dp and tvNext are missing, only dp is
    // reported.
    missingId: {
      id = R.id.dp;
      // The lookup helper is generic over the view type, so the returned view is cast to
      // DoublePage on assignment. A view with this ID but a different class would throw
      // ClassCastException rather than break out.
      DoublePage dp = ViewBindings.findChildViewById(rootView, id);
      if (dp == null) {
        break missingId;
      }

      id = R.id.flBottomMenu;
      FrameLayout flBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (flBottomMenu == null) {
        break missingId;
      }

      id = R.id.ivBlurry;
      ImageView ivBlurry = ViewBindings.findChildViewById(rootView, id);
      if (ivBlurry == null) {
        break missingId;
      }

      id = R.id.ivCollectTip;
      ImageView ivCollectTip = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectTip == null) {
        break missingId;
      }

      id = R.id.llPb;
      LinearLayout llPb = ViewBindings.findChildViewById(rootView, id);
      if (llPb == null) {
        break missingId;
      }

      id = R.id.pbCount;
      ProgressBar pbCount = ViewBindings.findChildViewById(rootView, id);
      if (pbCount == null) {
        break missingId;
      }

      id = R.id.title;
      BaseTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvCurrentCount;
      RegularTextView tvCurrentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentCount == null) {
        break missingId;
      }

      id = R.id.tvGiveUp;
      NormalTextView tvGiveUp = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveUp == null) {
        break missingId;
      }

      id = R.id.tvNext;
      NormalTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvRightCount;
      RegularTextView tvRightCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRightCount == null) {
        break missingId;
      }

      id = R.id.tvTotalCount;
      RegularTextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups have passed. If the root is not a
      // FrameLayout, this throws ClassCastException.
      return new ActivityQuestionList1Binding((FrameLayout) rootView, dp, flBottomMenu, ivBlurry,
          ivCollectTip, llPb, pbCount, title, tvCurrentCount, tvGiveUp, tvNext, tvRightCount,
          tvTotalCount);
    }
    // Reached only through a break. getResourceName resolves id to its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
