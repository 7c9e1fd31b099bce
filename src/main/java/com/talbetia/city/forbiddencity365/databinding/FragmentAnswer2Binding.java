/*
 * Gives typed access to the views of the fragment_answer2 layout, whose root is a
 * CoordinatorLayout. Callers go through either inflate overload, both of which call bind, or hand
 * bind a root they inflated themselves. bind resolves nineteen children by id one after another
 * and creates the binding only once every one is present. Otherwise it throws a
 * NullPointerException carrying the resource name of the first absent id. Every field is final, so
 * after construction the binding is a fixed set of view references.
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
 * The root type is CoordinatorLayout, so getRoot is declared to return that type and callers need
 * no cast.
 */
public final class FragmentAnswer2Binding implements ViewBinding {
  /**
   * The same object that bind received, stored after a cast to CoordinatorLayout; it is not looked
   * up by id.
   */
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

  /**
   * flPoint and flVpContainer are both FrameLayouts and are told apart only by their ids,
   * R.id.flPoint and R.id.flVpContainer.
   */
  @NonNull
  public final FrameLayout flPoint;

  @NonNull
  public final FrameLayout flVpContainer;

  @NonNull
  public final ImageView ivAnswerBgTip;

  @NonNull
  public final RelativeLayout llMoveContainer;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView rvHot;

  @NonNull
  public final RecyclerView rvPoint;

  /**
   * Found by id among the root's descendants, so this SmartRefreshLayout is a nested view, not the
   * root; the root here is the CoordinatorLayout.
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
   * Only bind invokes this, and only after all nineteen lookups have returned non-null, so every
   * argument meets its NonNull annotation.
   */
  private FragmentAnswer2Binding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout abl,
      @NonNull AnswerBadgeWall abw, @NonNull AnswerDayView adv, @NonNull AnswerQuestionBank aqb,
      @NonNull BlurryBgView bbv, @NonNull CollapsingToolbarLayout ctl,
      @NonNull FrameLayout flPoint, @NonNull FrameLayout flVpContainer,
      @NonNull ImageView ivAnswerBgTip, @NonNull RelativeLayout llMoveContainer,
      @NonNull NestedScrollView nsv, @NonNull RecyclerView rvHot, @NonNull RecyclerView rvPoint,
      @NonNull SmartRefreshLayout srl, @NonNull TitleView title, @NonNull FZTextView tvBannerSubTitle,
      @NonNull FZTextView tvDayAnswerText, @NonNull FZTextView tvQuestionBankText,
      @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.abl = abl;
    this.abw = abw;
    this.adv = adv;
    this.aqb = aqb;
    this.bbv = bbv;
    this.ctl = ctl;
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
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the inflated root has no parent when bind sees
   * it.
   */
  @NonNull
  public static FragmentAnswer2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnswer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when the caller wants attaching, so inflate returns the
    // layout root itself rather than the parent. Attaching is left to the addView call. With
    // attachToParent true, a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_answer2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view throws with the root already in parent's
    // hierarchy.
    return bind(root);
  }

  /**
   * Works on any view that contains the fragment_answer2 ids. Because the root is cast only when
   * the binding is built, a root that is not a CoordinatorLayout fails with ClassCastException
   * only after all child lookups succeed.
   */
  @NonNull
  public static FragmentAnswer2Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends the block and is reported.
    int id;
    // Before each lookup, id is overwritten, so on a break it names exactly the lookup that
    // returned null. Example: with abl through flPoint present but flVpContainer absent, id is
    // R.id.flVpContainer and the lookups from ivAnswerBgTip onward are skipped.
    missingId: {
      id = R.id.abl;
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

      // Reached only when no lookup broke out; the cast here is the only place the root's type is
      // checked.
      return new FragmentAnswer2Binding((CoordinatorLayout) rootView, abl, abw, adv, aqb, bbv, ctl,
          flPoint, flVpContainer, ivAnswerBgTip, llMoveContainer, nsv, rvHot, rvPoint, srl, title,
          tvBannerSubTitle, tvDayAnswerText, tvQuestionBankText, vp2);
    }
    // getResourceName maps the int id back to its package:type/entry name, so a missing title
    // yields a message ending in :id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
