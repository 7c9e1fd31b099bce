/*
 * Gives typed access to the views of the fragment_answer1 layout, whose root is a
 * SmartRefreshLayout. Both inflate methods end in bind, and bind can also take a root that was
 * inflated elsewhere. bind looks up nineteen child views by id in a fixed order. It builds the
 * binding only when all of them are found; otherwise it throws a NullPointerException naming the
 * first id it could not find. The fields are final and set once by the private constructor, so
 * each one refers to the same view for the life of the binding.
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
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot, while the public
 * fields give direct access to each bound view without any further lookups.
 */
public final class FragmentAnswer1Binding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; srlRoot holds this very same object.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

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
  public final FrameLayout flBanner;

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

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so srlRoot and getRoot() are
   * one object, and it is a different view from srl, which is a child found through R.id.srl.
   */
  @NonNull
  public final SmartRefreshLayout srlRoot;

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
   * Called only from bind, after every lookup has returned non-null, so each NonNull promise on
   * the fields holds; the constructor just stores the references.
   */
  private FragmentAnswer1Binding(@NonNull SmartRefreshLayout rootView, @NonNull AppBarLayout abl,
      @NonNull AnswerBadgeWall abw, @NonNull AnswerDayView adv, @NonNull AnswerQuestionBank aqb,
      @NonNull BlurryBgView bbv, @NonNull CollapsingToolbarLayout ctl,
      @NonNull FrameLayout flBanner, @NonNull ImageView ivAnswerBgTip,
      @NonNull RelativeLayout llMoveContainer, @NonNull NestedScrollView nsv,
      @NonNull RecyclerView rvHot, @NonNull RecyclerView rvPoint, @NonNull SmartRefreshLayout srl,
      @NonNull SmartRefreshLayout srlRoot, @NonNull TitleView title,
      @NonNull FZTextView tvBannerSubTitle, @NonNull FZTextView tvDayAnswerText,
      @NonNull FZTextView tvQuestionBankText, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.abl = abl;
    this.abw = abw;
    this.adv = adv;
    this.aqb = aqb;
    this.bbv = bbv;
    this.ctl = ctl;
    this.flBanner = flBanner;
    this.ivAnswerBgTip = ivAnswerBgTip;
    this.llMoveContainer = llMoveContainer;
    this.nsv = nsv;
    this.rvHot = rvHot;
    this.rvPoint = rvPoint;
    this.srl = srl;
    this.srlRoot = srlRoot;
    this.title = title;
    this.tvBannerSubTitle = tvBannerSubTitle;
    this.tvDayAnswerText = tvDayAnswerText;
    this.tvQuestionBankText = tvQuestionBankText;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout parameters from XML
   * have no parent to build them, and nothing is attached.
   */
  @NonNull
  public static FragmentAnswer1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnswer1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so a non-null parent only supplies layout params
    // and the returned view is the layout's own root. Any attach is done separately by addView
    // below. When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_answer1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child throws only after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the fragment_answer1 ids, not only one made by inflate. The
   * root must also be a SmartRefreshLayout, or the cast further down throws ClassCastException.
   */
  @NonNull
  public static FragmentAnswer1Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends the block and is reported.
    int id;
    // id is assigned before each lookup, so when a null result breaks out of the labeled block it
    // still holds the id that failed. Example: if abl and abw resolve but adv is absent, id equals
    // R.id.adv at the break, and none of the later lookups run.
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

      id = R.id.flBanner;
      FrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
      if (flBanner == null) {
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

      // The cast sits after the lookups for abl through srl. A root of the wrong type therefore
      // raises ClassCastException only after those ids have been found; a missing child among them
      // is reported first as a NullPointerException.
      SmartRefreshLayout srlRoot = (SmartRefreshLayout) rootView;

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

      // Reached only when every lookup succeeded; the root is cast again for the private rootView
      // field, which yields the same object as srlRoot.
      return new FragmentAnswer1Binding((SmartRefreshLayout) rootView, abl, abw, adv, aqb, bbv, ctl,
          flBanner, ivAnswerBgTip, llMoveContainer, nsv, rvHot, rvPoint, srl, srlRoot, title,
          tvBannerSubTitle, tvDayAnswerText, tvQuestionBankText, vp2);
    }
    // getResourceName turns the numeric id into package:type/entry form. For example, a missing
    // vp2 gives a message ending in the app package followed by :id/vp2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
