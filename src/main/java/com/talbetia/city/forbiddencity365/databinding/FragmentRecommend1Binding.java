/*
 * Binds the views of fragment_recommend1 to typed fields under a LinearLayout root: a tip image, a
 * NestedScrollView, six custom card views, a RecyclerView, two SmartRefreshLayouts, a TitleView
 * and a bottom text view. Callers get an instance either from inflate or from bind called directly
 * on an inflated root. inflate inflates the layout, attaches it to a parent if asked and then
 * calls bind. bind requires all 13 views and reports the first absent one by throwing a
 * NullPointerException, and getRoot returns the root for the caller to display.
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
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentRecommend1Binding implements ViewBinding {
  /**
   * Top element of the layout; here it is a LinearLayout, and the cast in bind requires exactly
   * that.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the view that bind found under the id of the same name; none is null
   * once the object exists.
   */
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

  /**
   * srl and srlRoot are two separate SmartRefreshLayout views with distinct ids; each is looked up
   * on its own, and a missing one is reported under its own name.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final SmartRefreshLayout srlRoot;

  @NonNull
  public final TitleView title;

  @NonNull
  public final FZTextView tvBottom;

  /**
   * Private and reached only from bind after all 13 lookups have passed; it just stores the
   * references.
   */
  private FragmentRecommend1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRecommendTip, @NonNull NestedScrollView nsv,
      @NonNull RecommendAnswerCard rac, @NonNull RecommendAnswerThemeCard ratc,
      @NonNull RecommendBeautifulCard rbc, @NonNull RecommendBeautifulThemeCard rbtc,
      @NonNull RecommendMonthChallengeCard rmcc, @NonNull RecommendOutLinkCard rolc,
      @NonNull RecyclerView rvBeautiful, @NonNull SmartRefreshLayout srl,
      @NonNull SmartRefreshLayout srlRoot, @NonNull TitleView title, @NonNull FZTextView tvBottom) {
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
    this.srlRoot = srlRoot;
    this.title = title;
    this.tvBottom = tvBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommend1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so that LayoutInflater returns the layout's root and not parent; a
   * true attachToParent then needs a non-null parent for addView.
   */
  @NonNull
  public static FragmentRecommend1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recommend1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the 13 required views in field order, and the first one not found ends the search
   * with id left set. Each result is cast to its declared class, so for example rac must really be
   * a RecommendAnswerCard, or a ClassCastException follows.
   */
  @NonNull
  public static FragmentRecommend1Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.ivRecommendTip;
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

      // Example: if rmcc is missing, the six lookups before it succeed, id becomes R.id.rmcc and
      // the break skips the six lookups from rolc to tvBottom.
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

      id = R.id.srlRoot;
      SmartRefreshLayout srlRoot = ViewBindings.findChildViewById(rootView, id);
      if (srlRoot == null) {
        break missingId;
      }

      id = R.id.title;
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvBottom;
      FZTextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      // Reached only when all 13 lookups succeed; the LinearLayout cast is the only way this path
      // can still fail.
      return new FragmentRecommend1Binding((LinearLayout) rootView, ivRecommendTip, nsv, rac, ratc,
          rbc, rbtc, rmcc, rolc, rvBeautiful, srl, srlRoot, title, tvBottom);
    }
    // id holds the first missing view. getResourceName gives its full name, for example
    // "com.talbetia.city.forbiddencity365:id/rac" for R.id.rac.
    String missingId = rootView.getResources().getResourceName(id);
    // Same exception type and message prefix as the other bindings, so a missing view reads alike
    // in any of them.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
