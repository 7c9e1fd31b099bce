/*
 * Gathers the views of the fragment_answer layout into one object of final fields, so callers
 * reach each view without repeated lookups. Either inflate overload turns the layout into a view
 * tree and hands its root to bind. bind looks up seventeen child ids under that root in a fixed
 * order, stops at the first one not found and reports it by resource name, and otherwise passes
 * every view to the private constructor. The root must be a CoordinatorLayout, because bind casts
 * it to that type, and getRoot returns that same instance. Nothing is shared between instances;
 * each bind call does its own lookups.
 */
package com.talbetia.city.forbiddencity365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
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
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Each view is held by its layout id as a final field, set once by the private constructor, so a
 * binding stays tied to the one view tree it was built from.
 */
public final class FragmentAnswerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout abl;

  @NonNull
  public final AnswerBadgeWall abw;

  @NonNull
  public final AnswerDayView adv;

  @NonNull
  public final AnswerQuestionBank aqb;

  @NonNull
  public final BlurryBgView bbv;

  @NonNull
  public final CollapsingToolbarLayout ctl;

  @NonNull
  public final ImageView ivAnswerBgTip;

  @NonNull
  public final RelativeLayout llMoveContainer;

  @NonNull
  public final NestedScrollView nsv;

  /**
   * rvHot and rvPoint share a type, so only their separate id lookups in bind keep the two fields
   * pointing at the right lists.
   */
  @NonNull
  public final RecyclerView rvHot;

  @NonNull
  public final RecyclerView rvPoint;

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
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor stores them with no checks of its own.
   */
  private FragmentAnswerBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout abl,
      @NonNull AnswerBadgeWall abw, @NonNull AnswerDayView adv, @NonNull AnswerQuestionBank aqb,
      @NonNull BlurryBgView bbv, @NonNull CollapsingToolbarLayout ctl,
      @NonNull ImageView ivAnswerBgTip, @NonNull RelativeLayout llMoveContainer,
      @NonNull NestedScrollView nsv, @NonNull RecyclerView rvHot, @NonNull RecyclerView rvPoint,
      @NonNull SmartRefreshLayout srl, @NonNull TitleView title,
      @NonNull FZTextView tvBannerSubTitle, @NonNull FZTextView tvDayAnswerText,
      @NonNull FZTextView tvQuestionBankText, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.abl = abl;
    this.abw = abw;
    this.adv = adv;
    this.aqb = aqb;
    this.bbv = bbv;
    this.ctl = ctl;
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
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere; the
    // caller must add it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching there would return the parent
    // instead of the layout root, and bind needs the root. Passing the parent still lets the
    // root's layout params be built for that parent's type.
    View root = inflater.inflate(R.layout.fragment_answer, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnswerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in field order, so when several views are missing, only the first in this order
      // is reported.
      id = R.id.abl;
      // findChildViewById is generic, so assigning to the typed local checks the class. A view
      // with this id but another class throws ClassCastException here, while an absent id gives
      // null and breaks out.
      AppBarLayout abl = ViewBindings.findChildViewById(rootView, id);
      if (abl == null) {
        break missingId;
      }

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

      id = R.id.ctl;
      CollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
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

      // The cast needs the layout root to be a CoordinatorLayout; any other root class throws
      // ClassCastException even when every child was found.
      return new FragmentAnswerBinding((CoordinatorLayout) rootView, abl, abw, adv, aqb, bbv, ctl,
          ivAnswerBgTip, llMoveContainer, nsv, rvHot, rvPoint, srl, title, tvBannerSubTitle,
          tvDayAnswerText, tvQuestionBankText, vp2);
    }
    // Reached only through a break, so id still holds the failed lookup. For example, if abl was
    // found but abw was not, id is R.id.abw and the message ends with its resource name, of the
    // form package:id/abw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
