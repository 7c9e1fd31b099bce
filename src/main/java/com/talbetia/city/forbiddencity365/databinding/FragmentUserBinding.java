/*
 * Gives typed, named access to the thirty-one required child views of the fragment_user layout
 * plus its LinearLayout root. Either inflate overload builds the layout and passes the root to
 * bind; bind can also be called on an already inflated view. bind looks up each child in a fixed
 * order, stops at the first one that is absent, and throws a NullPointerException naming its id.
 * When every lookup succeeds, bind passes the views to the private constructor, which stores them
 * in final fields that never change afterwards.
 */
package com.talbetia.city.forbiddencity365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.widget.TitleView;
import com.talbetia.city.forbiddencity365.widget.UserCollectCard;
import com.talbetia.city.forbiddencity365.widget.recommendpart.RecommendMonthChallengeCard;
import com.talbetia.city.forbiddencity365.widget.tvs.BoldTextView;
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView;
import com.talbetia.city.forbiddencity365.widget.tvs.MediumTextView;
import com.talbetia.city.forbiddencity365.widget.tvs.NormalTextView;
import com.talbetia.city.forbiddencity365.widget.tvs.RegularTextView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implements ViewBinding so generic code can reach the top view through getRoot. Each public field
 * is non-null once bind has returned.
 */
public final class FragmentUserBinding implements ViewBinding {
  /**
   * The same view object passed to bind, cast to LinearLayout, and the value getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flLogin;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivEdit;

  /**
   * Declared as RoundedImageView, so the view under this id must be that class or a subclass. A
   * wrong type fails in bind with ClassCastException at the assignment, not with the missing-view
   * error.
   */
  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final ImageView ivRecommendTip;

  @NonNull
  public final LinearLayout llBadge;

  @NonNull
  public final LinearLayout llChangeBg;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final LinearLayout llScoreInfo;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final RecommendMonthChallengeCard rmcc;

  /**
   * rvList and rvSubsidiaryList share a type, so if their ids were swapped in the layout, bind
   * would still succeed and hand each field the other list.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvSubsidiaryList;

  @NonNull
  public final TitleView title;

  @NonNull
  public final FZTextView tvBadgeText;

  /**
   * The text fields use several TextView subclasses; each id's view must match its declared
   * subclass, or the unchecked generic result of findChildViewById fails when assigned.
   */
  @NonNull
  public final NormalTextView tvLogin;

  @NonNull
  public final NormalTextView tvLoginLookScore;

  @NonNull
  public final MediumTextView tvLv;

  @NonNull
  public final RegularTextView tvMax;

  @NonNull
  public final FZTextView tvMonthChallengeText;

  @NonNull
  public final FZTextView tvNickname;

  @NonNull
  public final BoldTextView tvProgress;

  @NonNull
  public final FZTextView tvQuestionBankText;

  @NonNull
  public final FZTextView tvScore;

  @NonNull
  public final RegularTextView tvScoreTitle;

  @NonNull
  public final FZTextView tvSubsidiaryText;

  @NonNull
  public final UserCollectCard ucc;

  /**
   * vLine and vLine1 are typed as plain View, so any view kind under these ids satisfies bind.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine1;

  /**
   * Private, so instances come only from bind; the argument order must match the field list,
   * because several parameters share a type and a swap would still compile.
   */
  private FragmentUserBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flLogin,
      @NonNull ImageView ivBg, @NonNull ImageView ivEdit, @NonNull RoundedImageView ivHead,
      @NonNull ImageView ivRecommendTip, @NonNull LinearLayout llBadge,
      @NonNull LinearLayout llChangeBg, @NonNull LinearLayout llScore,
      @NonNull LinearLayout llScoreInfo, @NonNull NestedScrollView nsv, @NonNull ProgressBar pb,
      @NonNull RelativeLayout rlInfo, @NonNull RecommendMonthChallengeCard rmcc,
      @NonNull RecyclerView rvList, @NonNull RecyclerView rvSubsidiaryList,
      @NonNull TitleView title, @NonNull FZTextView tvBadgeText, @NonNull NormalTextView tvLogin,
      @NonNull NormalTextView tvLoginLookScore, @NonNull MediumTextView tvLv,
      @NonNull RegularTextView tvMax, @NonNull FZTextView tvMonthChallengeText,
      @NonNull FZTextView tvNickname, @NonNull BoldTextView tvProgress,
      @NonNull FZTextView tvQuestionBankText, @NonNull FZTextView tvScore,
      @NonNull RegularTextView tvScoreTitle, @NonNull FZTextView tvSubsidiaryText,
      @NonNull UserCollectCard ucc, @NonNull View vLine, @NonNull View vLine1) {
    this.rootView = rootView;
    this.flLogin = flLogin;
    this.ivBg = ivBg;
    this.ivEdit = ivEdit;
    this.ivHead = ivHead;
    this.ivRecommendTip = ivRecommendTip;
    this.llBadge = llBadge;
    this.llChangeBg = llChangeBg;
    this.llScore = llScore;
    this.llScoreInfo = llScoreInfo;
    this.nsv = nsv;
    this.pb = pb;
    this.rlInfo = rlInfo;
    this.rmcc = rmcc;
    this.rvList = rvList;
    this.rvSubsidiaryList = rvSubsidiaryList;
    this.title = title;
    this.tvBadgeText = tvBadgeText;
    this.tvLogin = tvLogin;
    this.tvLoginLookScore = tvLoginLookScore;
    this.tvLv = tvLv;
    this.tvMax = tvMax;
    this.tvMonthChallengeText = tvMonthChallengeText;
    this.tvNickname = tvNickname;
    this.tvProgress = tvProgress;
    this.tvQuestionBankText = tvQuestionBankText;
    this.tvScore = tvScore;
    this.tvScoreTitle = tvScoreTitle;
    this.tvSubsidiaryText = tvSubsidiaryText;
    this.ucc = ucc;
    this.vLine = vLine;
    this.vLine1 = vLine1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container; use the three-argument
    // overload when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the inflated view itself rather than the
    // parent; the parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_user, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // A break from any lookup lands after this labelled block, where id still holds the id that
    // was not found.
    missingId: {
      // Lookups run in field order, so if several views are absent only the earliest, starting
      // with flLogin, is named in the error.
      id = R.id.flLogin;
      FrameLayout flLogin = ViewBindings.findChildViewById(rootView, id);
      if (flLogin == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivHead;
      RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivRecommendTip;
      ImageView ivRecommendTip = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendTip == null) {
        break missingId;
      }

      id = R.id.llBadge;
      LinearLayout llBadge = ViewBindings.findChildViewById(rootView, id);
      if (llBadge == null) {
        break missingId;
      }

      id = R.id.llChangeBg;
      LinearLayout llChangeBg = ViewBindings.findChildViewById(rootView, id);
      if (llChangeBg == null) {
        break missingId;
      }

      id = R.id.llScore;
      LinearLayout llScore = ViewBindings.findChildViewById(rootView, id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.llScoreInfo;
      LinearLayout llScoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (llScoreInfo == null) {
        break missingId;
      }

      id = R.id.nsv;
      // findChildViewById searches only the views below rootView, so an id placed on the root view
      // itself would count as absent.
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rlInfo;
      RelativeLayout rlInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlInfo == null) {
        break missingId;
      }

      id = R.id.rmcc;
      RecommendMonthChallengeCard rmcc = ViewBindings.findChildViewById(rootView, id);
      if (rmcc == null) {
        break missingId;
      }

      id = R.id.rvList;
      // Each check repeats the same three steps: set id, search, and break on null. A new view
      // needs all three, plus a matching constructor argument and field.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rvSubsidiaryList;
      RecyclerView rvSubsidiaryList = ViewBindings.findChildViewById(rootView, id);
      if (rvSubsidiaryList == null) {
        break missingId;
      }

      id = R.id.title;
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvBadgeText;
      FZTextView tvBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeText == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      NormalTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvLoginLookScore;
      NormalTextView tvLoginLookScore = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginLookScore == null) {
        break missingId;
      }

      id = R.id.tvLv;
      MediumTextView tvLv = ViewBindings.findChildViewById(rootView, id);
      if (tvLv == null) {
        break missingId;
      }

      id = R.id.tvMax;
      RegularTextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tvMonthChallengeText;
      FZTextView tvMonthChallengeText = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthChallengeText == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      FZTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      BoldTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvQuestionBankText;
      FZTextView tvQuestionBankText = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionBankText == null) {
        break missingId;
      }

      id = R.id.tvScore;
      FZTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvScoreTitle;
      RegularTextView tvScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTitle == null) {
        break missingId;
      }

      id = R.id.tvSubsidiaryText;
      FZTextView tvSubsidiaryText = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsidiaryText == null) {
        break missingId;
      }

      id = R.id.ucc;
      UserCollectCard ucc = ViewBindings.findChildViewById(rootView, id);
      if (ucc == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vLine1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the top element is not a LinearLayout, even after
      // all thirty-one lookups succeeded.
      return new FragmentUserBinding((LinearLayout) rootView, flLogin, ivBg, ivEdit, ivHead,
          ivRecommendTip, llBadge, llChangeBg, llScore, llScoreInfo, nsv, pb, rlInfo, rmcc, rvList,
          rvSubsidiaryList, title, tvBadgeText, tvLogin, tvLoginLookScore, tvLv, tvMax,
          tvMonthChallengeText, tvNickname, tvProgress, tvQuestionBankText, tvScore, tvScoreTitle,
          tvSubsidiaryText, ucc, vLine, vLine1);
    }
    // Example: if every view up to pb is found but rlInfo is absent, id is R.id.rlInfo, and
    // getResourceName yields a name like package:id/rlInfo for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
