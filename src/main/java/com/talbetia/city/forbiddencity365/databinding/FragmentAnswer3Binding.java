/*
 * Gives typed access to the views of the fragment_answer3 layout, whose root is a RelativeLayout.
 * The two inflate overloads produce the view tree and pass it to bind, which can also be called
 * directly on a root inflated elsewhere. bind looks up eighteen child ids in a fixed sequence and
 * builds the binding only when all are found. On the first absent id it throws a
 * NullPointerException with that id's resource name. The final fields keep the same view
 * references for as long as the binding exists.
 */
package com.talbetia.city.forbiddencity365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.widget.BlurryBgView;
import com.talbetia.city.forbiddencity365.widget.TitleView;
import com.talbetia.city.forbiddencity365.widget.answerpart.AnswerBadgeWall;
import com.talbetia.city.forbiddencity365.widget.answerpart.AnswerDayView;
import com.talbetia.city.forbiddencity365.widget.answerpart.AnswerQuestionBank;
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * getRoot is narrowed to RelativeLayout, the type of this layout's root, so callers can use it
 * without casting.
 */
public final class FragmentAnswer3Binding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout only when the binding is built.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AnswerBadgeWall abw;

  @NonNull
  public final AnswerDayView adv;

  @NonNull
  public final AnswerQuestionBank aqb;

  @NonNull
  public final BlurryBgView bbv;

  @NonNull
  public final FrameLayout flPoint;

  @NonNull
  public final FrameLayout flVpContainer;

  @NonNull
  public final ImageView ivAnswerBgTip;

  /**
   * Also a RelativeLayout, but a child found by R.id.llMoveContainer, not the root; the two are
   * distinct views.
   */
  @NonNull
  public final RelativeLayout llMoveContainer;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView rvHot;

  @NonNull
  public final RecyclerView rvPoint;

  /**
   * Looked up by id as a child, so this SmartRefreshLayout sits inside the RelativeLayout root.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TitleView title;

  @NonNull
  public final FZTextView tvBannerSubTitle;

  @NonNull
  public final FZTextView tvDayAnswerText;

  @NonNull
  public final FZTextView tvQuestionBankText;

  @NonNull
  public final ViewPager2 vp2;

  /**
   * Invoked solely by bind once every lookup has produced a non-null view, so no stored field can
   * be null.
   */
  private FragmentAnswer3Binding(@NonNull RelativeLayout rootView, @NonNull AnswerBadgeWall abw,
      @NonNull AnswerDayView adv, @NonNull AnswerQuestionBank aqb,
      @NonNull BlurryBgView bbv, @NonNull FrameLayout flPoint,
      @NonNull FrameLayout flVpContainer, @NonNull ImageView ivAnswerBgTip,
      @NonNull RelativeLayout llMoveContainer, @NonNull NestedScrollView nsv,
      @NonNull RecyclerView rvHot, @NonNull RecyclerView rvPoint, @NonNull SmartRefreshLayout srl,
      @NonNull TitleView title, @NonNull FZTextView tvBannerSubTitle,
      @NonNull FZTextView tvDayAnswerText, @NonNull FZTextView tvQuestionBankText,
      @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.abw = abw;
    this.adv = adv;
    this.aqb = aqb;
    this.bbv = bbv;
    this.flPoint = flPoint;
    this.flVpContainer = flVpContainer;
    this.ivAnswerBgTip = ivAnswerBgTip;
    this.llMoveContainer = llMoveContainer;
    this.nsv = nsv;
    this.rvHot = rvHot;
    this.rvPoint = rvPoint;
    this.srl = srl;
    this.title = title;
    this.tvBannerSubTitle = tvBannerSubTitle;
    this.tvDayAnswerText = tvDayAnswerText;
    this.tvQuestionBankText = tvQuestionBankText;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so nothing is attached and the root has no parent to build
   * layout params for it.
   */
  @NonNull
  public static FragmentAnswer3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnswer3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false in every case, so the result is always the layout's own
    // root; attaching is done afterwards by addView. A true attachToParent needs a non-null
    // parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_answer3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a failed lookup throws while the root is already a child of
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the fragment_answer3 ids. A root that is not a
   * RelativeLayout passes every lookup but then fails with ClassCastException when the binding is
   * constructed.
   */
  @NonNull
  public static FragmentAnswer3Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends the block and is reported.
    int id;
    // Each step stores the next id before its lookup, so at a break id still names the lookup that
    // failed. Example: if abw, adv and aqb resolve but bbv does not, id is R.id.bbv and the
    // remaining fourteen lookups never run.
    missingId: {
      id = R.id.abw;
      AnswerBadgeWall abw = ViewBindings.findChildViewById(rootView, id);
      if (abw == null) {
        break missingId;
      }

      id = R.id.adv;
      AnswerDayView adv = ViewBindings.findChildViewById(rootView, id);
      if (adv == null) {
        break missingId;
      }

      id = R.id.aqb;
      AnswerQuestionBank aqb = ViewBindings.findChildViewById(rootView, id);
      if (aqb == null) {
        break missingId;
      }

      id = R.id.bbv;
      BlurryBgView bbv = ViewBindings.findChildViewById(rootView, id);
      if (bbv == null) {
        break missingId;
      }

      id = R.id.flPoint;
      FrameLayout flPoint = ViewBindings.findChildViewById(rootView, id);
      if (flPoint == null) {
        break missingId;
      }

      id = R.id.flVpContainer;
      FrameLayout flVpContainer = ViewBindings.findChildViewById(rootView, id);
      if (flVpContainer == null) {
        break missingId;
      }

      id = R.id.ivAnswerBgTip;
      ImageView ivAnswerBgTip = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerBgTip == null) {
        break missingId;
      }

      id = R.id.llMoveContainer;
      RelativeLayout llMoveContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMoveContainer == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rvHot;
      RecyclerView rvHot = ViewBindings.findChildViewById(rootView, id);
      if (rvHot == null) {
        break missingId;
      }

      id = R.id.rvPoint;
      RecyclerView rvPoint = ViewBindings.findChildViewById(rootView, id);
      if (rvPoint == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.title;
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvBannerSubTitle;
      FZTextView tvBannerSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerSubTitle == null) {
        break missingId;
      }

      id = R.id.tvDayAnswerText;
      FZTextView tvDayAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (tvDayAnswerText == null) {
        break missingId;
      }

      id = R.id.tvQuestionBankText;
      FZTextView tvQuestionBankText = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionBankText == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found their views; this cast is the only check of
      // the root's type.
      return new FragmentAnswer3Binding((RelativeLayout) rootView, abw, adv, aqb, bbv, flPoint,
          flVpContainer, ivAnswerBgTip, llMoveContainer, nsv, rvHot, rvPoint, srl, title,
          tvBannerSubTitle, tvDayAnswerText, tvQuestionBankText, vp2);
    }
    // getResourceName converts the id into package:type/entry form, so a missing rvHot produces a
    // message ending in :id/rvHot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
