/*
 * Binds the item_question_result layout, a LinearLayout root with twelve required children of
 * several view types, including six text views. bind checks the children in declaration order,
 * aasav first and tvTip last. It stops at the first child it cannot find and reports that id in a
 * NullPointerException. Both inflate overloads create the tree and then run bind, so every binding
 * holds all twelve children. The root is cast rather than looked up, and it must be a
 * LinearLayout.
 */
package com.talbetia.city.forbiddencity365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.widget.answerpart.AnswerAllScoreAnimView;
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView;
import com.talbetia.city.forbiddencity365.widget.tvs.NormalTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemQuestionResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnswerAllScoreAnimView aasav;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final FrameLayout flBadge;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final NormalTextView tvAnswerScore1;

  @NonNull
  public final FZTextView tvAnswerScoreDesc;

  @NonNull
  public final FZTextView tvCount;

  @NonNull
  public final NormalTextView tvFinish;

  @NonNull
  public final FZTextView tvPhoneTip;

  @NonNull
  public final FZTextView tvTip;

  /**
   * Parameters follow the same order in which bind looks the views up.
   */
  private ItemQuestionResultBinding(@NonNull LinearLayout rootView,
      @NonNull AnswerAllScoreAnimView aasav, @NonNull EditText etPhone,
      @NonNull FrameLayout flBadge, @NonNull ImageView ivBadge,
      @NonNull RoundedImageView ivHead, @NonNull LinearLayout llPhone,
      @NonNull NormalTextView tvAnswerScore1, @NonNull FZTextView tvAnswerScoreDesc,
      @NonNull FZTextView tvCount, @NonNull NormalTextView tvFinish,
      @NonNull FZTextView tvPhoneTip, @NonNull FZTextView tvTip) {
    this.rootView = rootView;
    this.aasav = aasav;
    this.etPhone = etPhone;
    this.flBadge = flBadge;
    this.ivBadge = ivBadge;
    this.ivHead = ivHead;
    this.llPhone = llPhone;
    this.tvAnswerScore1 = tvAnswerScore1;
    this.tvAnswerScoreDesc = tvAnswerScoreDesc;
    this.tvCount = tvCount;
    this.tvFinish = tvFinish;
    this.tvPhoneTip = tvPhoneTip;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent only supplies layout parameters; the addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_question_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionResultBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    // id tracks the current lookup. For example, if aasav and etPhone are present but flBadge is
    // absent, the break leaves id at R.id.flBadge and the message names id/flBadge.
    missingId: {
      id = R.id.aasav;
      AnswerAllScoreAnimView aasav = ViewBindings.findChildViewById(rootView, id);
      if (aasav == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.flBadge;
      FrameLayout flBadge = ViewBindings.findChildViewById(rootView, id);
      if (flBadge == null) {
        break missingId;
      }

      id = R.id.ivBadge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.ivHead;
      // findChildViewById is generic, so a view that has this id but a different type fails with
      // ClassCastException at this assignment instead of counting as missing.
      RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      // This LinearLayout is a separate child found by id, distinct from the LinearLayout root.
      id = R.id.llPhone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.tvAnswerScore1;
      NormalTextView tvAnswerScore1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerScore1 == null) {
        break missingId;
      }

      id = R.id.tvAnswerScoreDesc;
      FZTextView tvAnswerScoreDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerScoreDesc == null) {
        break missingId;
      }

      id = R.id.tvCount;
      FZTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvFinish;
      NormalTextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tvPhoneTip;
      FZTextView tvPhoneTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTip == null) {
        break missingId;
      }

      // Final check: passing it means all twelve children exist and the binding can be built.
      id = R.id.tvTip;
      FZTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root cast happens only after every lookup has succeeded, so a missing child is
      // reported before a root of the wrong type.
      return new ItemQuestionResultBinding((LinearLayout) rootView, aasav, etPhone, flBadge,
          ivBadge, ivHead, llPhone, tvAnswerScore1, tvAnswerScoreDesc, tvCount, tvFinish,
          tvPhoneTip, tvTip);
    }
    // This line is reached only through a break, and id holds the id of the first view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
