/*
 * Gives typed, named access to the views of the fragment_recommend layout so callers skip repeated
 * id lookups. Either inflate overload builds the layout and passes its root to bind; bind can also
 * be called on a view inflated elsewhere. bind finds each required child by id and hands them all
 * to the private constructor. The resulting object only holds final references. If any child is
 * absent, the whole bind fails with a NullPointerException naming that id.
 */
package com.talbetia.city.forbiddencity365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.widget.TitleView;
import com.talbetia.city.forbiddencity365.widget.recommendpart.RecommendAnswerCard;
import com.talbetia.city.forbiddencity365.widget.recommendpart.RecommendAnswerThemeCard;
import com.talbetia.city.forbiddencity365.widget.recommendpart.RecommendBeautifulCard;
import com.talbetia.city.forbiddencity365.widget.recommendpart.RecommendBeautifulThemeCard;
import com.talbetia.city.forbiddencity365.widget.recommendpart.RecommendMonthChallengeCard;
import com.talbetia.city.forbiddencity365.widget.recommendpart.RecommendOutLinkCard;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implementing ViewBinding lets generic code reach the top view through getRoot; once bind
 * succeeds, every public field is non-null.
 */
public final class FragmentRecommendBinding implements ViewBinding {
  /**
   * The exact view passed to bind, cast to LinearLayout, and the value getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRecommendTip;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecommendAnswerCard rac;

  @NonNull
  public final RecommendAnswerThemeCard ratc;

  @NonNull
  public final RecommendBeautifulCard rbc;

  @NonNull
  public final RecommendBeautifulThemeCard rbtc;

  @NonNull
  public final RecommendMonthChallengeCard rmcc;

  @NonNull
  public final RecommendOutLinkCard rolc;

  @NonNull
  public final RecyclerView rvBeautiful;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TitleView title;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument
   * before calling it.
   */
  private FragmentRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRecommendTip, @NonNull NestedScrollView nsv,
      @NonNull RecommendAnswerCard rac, @NonNull RecommendAnswerThemeCard ratc,
      @NonNull RecommendBeautifulCard rbc, @NonNull RecommendBeautifulThemeCard rbtc,
      @NonNull RecommendMonthChallengeCard rmcc, @NonNull RecommendOutLinkCard rolc,
      @NonNull RecyclerView rvBeautiful, @NonNull SmartRefreshLayout srl,
      @NonNull TitleView title) {
    this.rootView = rootView;
    this.ivRecommendTip = ivRecommendTip;
    this.nsv = nsv;
    this.rac = rac;
    this.ratc = ratc;
    this.rbc = rbc;
    this.rbtc = rbtc;
    this.rmcc = rmcc;
    this.rolc = rolc;
    this.rvBeautiful = rvBeautiful;
    this.srl = srl;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container; use the three-argument
    // overload when the view's container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for that container. attachToRoot
    // is kept false because with true LayoutInflater returns the parent rather than the inflated
    // view, which bind needs.
    View root = inflater.inflate(R.layout.fragment_recommend, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Leaving this labelled block through break means a lookup failed; id then still holds the id
    // of that failed lookup.
    missingId: {
      // Checks run in a fixed order, so when several views are absent only the first one checked
      // is reported.
      id = R.id.ivRecommendTip;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing matches the id.
      ImageView ivRecommendTip = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendTip == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rac;
      RecommendAnswerCard rac = ViewBindings.findChildViewById(rootView, id);
      if (rac == null) {
        break missingId;
      }

      id = R.id.ratc;
      RecommendAnswerThemeCard ratc = ViewBindings.findChildViewById(rootView, id);
      if (ratc == null) {
        break missingId;
      }

      id = R.id.rbc;
      RecommendBeautifulCard rbc = ViewBindings.findChildViewById(rootView, id);
      if (rbc == null) {
        break missingId;
      }

      id = R.id.rbtc;
      RecommendBeautifulThemeCard rbtc = ViewBindings.findChildViewById(rootView, id);
      if (rbtc == null) {
        break missingId;
      }

      id = R.id.rmcc;
      RecommendMonthChallengeCard rmcc = ViewBindings.findChildViewById(rootView, id);
      if (rmcc == null) {
        break missingId;
      }

      id = R.id.rolc;
      RecommendOutLinkCard rolc = ViewBindings.findChildViewById(rootView, id);
      if (rolc == null) {
        break missingId;
      }

      id = R.id.rvBeautiful;
      RecyclerView rvBeautiful = ViewBindings.findChildViewById(rootView, id);
      if (rvBeautiful == null) {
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

      // The cast throws ClassCastException if the layout's top element is not a LinearLayout, even
      // when every child was found.
      return new FragmentRecommendBinding((LinearLayout) rootView, ivRecommendTip, nsv, rac, ratc,
          rbc, rbtc, rmcc, rolc, rvBeautiful, srl, title);
    }
    // Example: if ivRecommendTip is present but nsv is absent, id is R.id.nsv and getResourceName
    // gives a name like package:id/nsv, which the message then includes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
