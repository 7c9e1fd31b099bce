/*
 * Binds layout_answer_day_view. inflate builds a detached FrameLayout tree, and bind resolves 29
 * child views by ID in the same order as the fields before passing them all to the private
 * constructor. The root is stored twice, as rootView and as flRoot. Every lookup is required: the
 * first ID that resolves to null ends binding with a NullPointerException that names the resource.
 * Callers therefore get either a holder with every field set or no holder at all. The public
 * fields are final, so they never change after construction.
 */
package com.talbetia.city.forbiddencity365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.widget.answerpart.AnswerAllScoreAnimView;
import com.talbetia.city.forbiddencity365.widget.tvs.BothEndsAlignTextView;
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView;
import com.talbetia.city.forbiddencity365.widget.tvs.NormalTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import www.linwg.org.lib.LCardView;

public final class LayoutAnswerDayViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as AnswerAllScoreAnimView, so the view with R.id.aasav in the layout must be of that
   * class or a subclass. Otherwise bind throws ClassCastException when it assigns the lookup
   * result.
   */
  @NonNull
  public final AnswerAllScoreAnimView aasav;

  @NonNull
  public final FrameLayout flAnswerTip;

  /**
   * Typed as LCardView rather than FrameLayout, as are flQuestionPic and lcv. The element type in
   * the layout must match each declared type.
   */
  @NonNull
  public final LCardView flBack;

  @NonNull
  public final FrameLayout flBadge;

  @NonNull
  public final FrameLayout flLookTip;

  @NonNull
  public final LCardView flQuestionPic;

  /**
   * Not a looked-up child: bind stores the root itself here, so this is the same object that
   * getRoot returns.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final FrameLayout flToFront;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivClose1;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ImageView ivQuestionPic;

  @NonNull
  public final LCardView lcv;

  @NonNull
  public final LinearLayout llAnswer;

  @NonNull
  public final LinearLayout llOptionContainer;

  @NonNull
  public final LinearLayout llRank;

  @NonNull
  public final LinearLayout llRankContainer;

  /**
   * Typed as RoundedImageView from the roundedimageview library, so that class must be on the
   * classpath for binding to succeed.
   */
  @NonNull
  public final RoundedImageView rivHead;

  /**
   * The only RelativeLayout field. Changing its layout element to another container type would
   * make the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlFront;

  @NonNull
  public final NormalTextView tvAnswerScore1;

  @NonNull
  public final FZTextView tvAnswerScoreDesc;

  @NonNull
  public final FZTextView tvAnswerStatus;

  /**
   * Declared as BothEndsAlignTextView, unlike the other text fields, which are NormalTextView or
   * FZTextView. The layout element must use that exact class or a subclass.
   */
  @NonNull
  public final BothEndsAlignTextView tvAnswerTip;

  @NonNull
  public final NormalTextView tvLookTip;

  @NonNull
  public final NormalTextView tvMoreRank;

  @NonNull
  public final FZTextView tvQuestionTitle;

  @NonNull
  public final FZTextView tvRank;

  @NonNull
  public final FZTextView tvRightAnswer;

  /**
   * Typed as plain View, so any view class that carries R.id.vEmpty satisfies the binding.
   */
  @NonNull
  public final View vEmpty;

  /**
   * Private, with 31 parameters in field order, and bind is its only caller. Swapping two
   * arguments of the same type, such as two ImageViews, would still compile but would bind the
   * wrong views.
   */
  private LayoutAnswerDayViewBinding(@NonNull FrameLayout rootView,
      @NonNull AnswerAllScoreAnimView aasav, @NonNull FrameLayout flAnswerTip,
      @NonNull LCardView flBack, @NonNull FrameLayout flBadge, @NonNull FrameLayout flLookTip,
      @NonNull LCardView flQuestionPic, @NonNull FrameLayout flRoot,
      @NonNull FrameLayout flToFront, @NonNull ImageView ivBadge, @NonNull ImageView ivClose,
      @NonNull ImageView ivClose1, @NonNull ImageView ivError, @NonNull ImageView ivQuestionPic,
      @NonNull LCardView lcv, @NonNull LinearLayout llAnswer,
      @NonNull LinearLayout llOptionContainer, @NonNull LinearLayout llRank,
      @NonNull LinearLayout llRankContainer, @NonNull RoundedImageView rivHead,
      @NonNull RelativeLayout rlFront, @NonNull NormalTextView tvAnswerScore1,
      @NonNull FZTextView tvAnswerScoreDesc, @NonNull FZTextView tvAnswerStatus,
      @NonNull BothEndsAlignTextView tvAnswerTip, @NonNull NormalTextView tvLookTip,
      @NonNull NormalTextView tvMoreRank, @NonNull FZTextView tvQuestionTitle,
      @NonNull FZTextView tvRank, @NonNull FZTextView tvRightAnswer, @NonNull View vEmpty) {
    this.rootView = rootView;
    this.aasav = aasav;
    this.flAnswerTip = flAnswerTip;
    this.flBack = flBack;
    this.flBadge = flBadge;
    this.flLookTip = flLookTip;
    this.flQuestionPic = flQuestionPic;
    this.flRoot = flRoot;
    this.flToFront = flToFront;
    this.ivBadge = ivBadge;
    this.ivClose = ivClose;
    this.ivClose1 = ivClose1;
    this.ivError = ivError;
    this.ivQuestionPic = ivQuestionPic;
    this.lcv = lcv;
    this.llAnswer = llAnswer;
    this.llOptionContainer = llOptionContainer;
    this.llRank = llRank;
    this.llRankContainer = llRankContainer;
    this.rivHead = rivHead;
    this.rlFront = rlFront;
    this.tvAnswerScore1 = tvAnswerScore1;
    this.tvAnswerScoreDesc = tvAnswerScoreDesc;
    this.tvAnswerStatus = tvAnswerStatus;
    this.tvAnswerTip = tvAnswerTip;
    this.tvLookTip = tvLookTip;
    this.tvMoreRank = tvMoreRank;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvRank = tvRank;
    this.tvRightAnswer = tvRightAnswer;
    this.vEmpty = vEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnswerDayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnswerDayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand only when requested. parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_answer_day_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnswerDayViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // Each lookup searches beneath the root again, so bind performs 29 searches. Keeping one
      // holder per inflated view avoids repeating that work.
      id = R.id.aasav;
      AnswerAllScoreAnimView aasav = ViewBindings.findChildViewById(rootView, id);
      if (aasav == null) {
        break missingId;
      }

      id = R.id.flAnswerTip;
      FrameLayout flAnswerTip = ViewBindings.findChildViewById(rootView, id);
      if (flAnswerTip == null) {
        break missingId;
      }

      id = R.id.flBack;
      LCardView flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.flBadge;
      FrameLayout flBadge = ViewBindings.findChildViewById(rootView, id);
      if (flBadge == null) {
        break missingId;
      }

      id = R.id.flLookTip;
      FrameLayout flLookTip = ViewBindings.findChildViewById(rootView, id);
      if (flLookTip == null) {
        break missingId;
      }

      id = R.id.flQuestionPic;
      LCardView flQuestionPic = ViewBindings.findChildViewById(rootView, id);
      if (flQuestionPic == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a FrameLayout fails here only after
      // aasav through flQuestionPic were found, so any of those six that is missing is reported
      // first.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.flToFront;
      // From here on, a missing view is reported only if all six earlier lookups succeeded. The
      // first absent ID in field order is the one named.
      FrameLayout flToFront = ViewBindings.findChildViewById(rootView, id);
      if (flToFront == null) {
        break missingId;
      }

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

      id = R.id.ivClose1;
      // ivClose and ivClose1 have separate IDs and separate checks, and both must be present for
      // binding to succeed.
      ImageView ivClose1 = ViewBindings.findChildViewById(rootView, id);
      if (ivClose1 == null) {
        break missingId;
      }

      id = R.id.ivError;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.ivQuestionPic;
      ImageView ivQuestionPic = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionPic == null) {
        break missingId;
      }

      id = R.id.lcv;
      LCardView lcv = ViewBindings.findChildViewById(rootView, id);
      if (lcv == null) {
        break missingId;
      }

      id = R.id.llAnswer;
      // The four LinearLayout fields are checked one after another. If llRank and llRankContainer
      // are both missing, only R.id.llRank is reported.
      LinearLayout llAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llAnswer == null) {
        break missingId;
      }

      id = R.id.llOptionContainer;
      LinearLayout llOptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOptionContainer == null) {
        break missingId;
      }

      id = R.id.llRank;
      LinearLayout llRank = ViewBindings.findChildViewById(rootView, id);
      if (llRank == null) {
        break missingId;
      }

      id = R.id.llRankContainer;
      LinearLayout llRankContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRankContainer == null) {
        break missingId;
      }

      id = R.id.rivHead;
      RoundedImageView rivHead = ViewBindings.findChildViewById(rootView, id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.rlFront;
      RelativeLayout rlFront = ViewBindings.findChildViewById(rootView, id);
      if (rlFront == null) {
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

      id = R.id.tvAnswerStatus;
      FZTextView tvAnswerStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerStatus == null) {
        break missingId;
      }

      id = R.id.tvAnswerTip;
      // The assignment casts the result to BothEndsAlignTextView. An ordinary TextView with this
      // ID would raise ClassCastException here instead of the missing-view message.
      BothEndsAlignTextView tvAnswerTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerTip == null) {
        break missingId;
      }

      id = R.id.tvLookTip;
      NormalTextView tvLookTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLookTip == null) {
        break missingId;
      }

      id = R.id.tvMoreRank;
      NormalTextView tvMoreRank = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreRank == null) {
        break missingId;
      }

      id = R.id.tvQuestionTitle;
      FZTextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      id = R.id.tvRank;
      FZTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvRightAnswer;
      FZTextView tvRightAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvRightAnswer == null) {
        break missingId;
      }

      id = R.id.vEmpty;
      // The last required lookup. Passing it means all 29 IDs were found.
      View vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly. rootView and flRoot
      // both receive the same root object.
      return new LayoutAnswerDayViewBinding((FrameLayout) rootView, aasav, flAnswerTip, flBack,
          flBadge, flLookTip, flQuestionPic, flRoot, flToFront, ivBadge, ivClose, ivClose1, ivError,
          ivQuestionPic, lcv, llAnswer, llOptionContainer, llRank, llRankContainer, rivHead, rlFront,
          tvAnswerScore1, tvAnswerScoreDesc, tvAnswerStatus, tvAnswerTip, tvLookTip, tvMoreRank,
          tvQuestionTitle, tvRank, tvRightAnswer, vEmpty);
    }
    // id still holds the lookup that broke out. For example, if tvRank is missing, tvQuestionTitle
    // and everything before it were found, and the message ends in id/tvRank.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
