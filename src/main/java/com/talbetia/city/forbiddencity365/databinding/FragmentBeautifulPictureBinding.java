/*
 * Binds the views of the fragment_beautiful_picture layout to typed public fields, so callers
 * reach each view without their own findViewById calls. An instance comes either from inflate or
 * from bind called on a root that is already inflated. inflate inflates the layout, adds it to a
 * parent if asked and then hands the root to bind. bind looks up all 36 required ids in a fixed
 * order and calls the private constructor only after every lookup succeeds, so a built binding
 * never holds a null view. The first id not found raises a NullPointerException that names it, and
 * getRoot gives back the top-level FrameLayout.
 */
package com.talbetia.city.forbiddencity365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.widget.TitleView;
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView;
import com.talbetia.city.forbiddencity365.widget.tvs.RegularTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentBeautifulPictureBinding implements ViewBinding {
  /**
   * The layout's top element, reachable only through getRoot; it is the same object that was
   * passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below holds the view that bind found under the R.id of the same name; the
   * object is built only after all of them were found, so none is null.
   */
  @NonNull
  public final AppBarLayout abl;

  @NonNull
  public final FrameLayout flAll;

  @NonNull
  public final FrameLayout flArea;

  @NonNull
  public final FrameLayout flEmpty;

  @NonNull
  public final FrameLayout flMoreFilter;

  @NonNull
  public final FrameLayout flSeason;

  @NonNull
  public final ImageView ivArea;

  @NonNull
  public final ImageView ivBgTip;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivMap1;

  @NonNull
  public final ImageView ivMoreFilter;

  @NonNull
  public final ImageView ivSearch1;

  @NonNull
  public final ImageView ivSeason;

  @NonNull
  public final LinearLayout llArea;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final LinearLayout llMoreFilter;

  @NonNull
  public final LinearLayout llSearchAndMap;

  @NonNull
  public final LinearLayout llSeason;

  @NonNull
  public final RecyclerView rvBeautiful;

  @NonNull
  public final RecyclerView rvPoint;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TitleView title;

  @NonNull
  public final FZTextView tvAll;

  @NonNull
  public final FZTextView tvArea;

  @NonNull
  public final FZTextView tvBottom;

  @NonNull
  public final RegularTextView tvEnter;

  @NonNull
  public final FZTextView tvMoreFilter;

  @NonNull
  public final FZTextView tvSeason;

  @NonNull
  public final FZTextView tvTip;

  @NonNull
  public final View vAll;

  @NonNull
  public final View vArea;

  @NonNull
  public final View vEmpty;

  @NonNull
  public final View vMoreFilter;

  @NonNull
  public final View vSeason;

  @NonNull
  public final ViewPager2 vp2;

  /**
   * Private, so instances come only from bind, which calls it once all 36 lookups have succeeded;
   * it only stores the references and checks nothing itself.
   */
  private FragmentBeautifulPictureBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout abl,
      @NonNull FrameLayout flAll, @NonNull FrameLayout flArea, @NonNull FrameLayout flEmpty,
      @NonNull FrameLayout flMoreFilter, @NonNull FrameLayout flSeason, @NonNull ImageView ivArea,
      @NonNull ImageView ivBgTip, @NonNull ImageView ivEmpty, @NonNull ImageView ivMap1,
      @NonNull ImageView ivMoreFilter, @NonNull ImageView ivSearch1, @NonNull ImageView ivSeason,
      @NonNull LinearLayout llArea, @NonNull LinearLayout llEmpty, @NonNull LinearLayout llMenu,
      @NonNull LinearLayout llMoreFilter, @NonNull LinearLayout llSearchAndMap,
      @NonNull LinearLayout llSeason, @NonNull RecyclerView rvBeautiful,
      @NonNull RecyclerView rvPoint, @NonNull SmartRefreshLayout srl, @NonNull TitleView title,
      @NonNull FZTextView tvAll, @NonNull FZTextView tvArea, @NonNull FZTextView tvBottom,
      @NonNull RegularTextView tvEnter, @NonNull FZTextView tvMoreFilter,
      @NonNull FZTextView tvSeason, @NonNull FZTextView tvTip, @NonNull View vAll,
      @NonNull View vArea, @NonNull View vEmpty, @NonNull View vMoreFilter, @NonNull View vSeason,
      @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.abl = abl;
    this.flAll = flAll;
    this.flArea = flArea;
    this.flEmpty = flEmpty;
    this.flMoreFilter = flMoreFilter;
    this.flSeason = flSeason;
    this.ivArea = ivArea;
    this.ivBgTip = ivBgTip;
    this.ivEmpty = ivEmpty;
    this.ivMap1 = ivMap1;
    this.ivMoreFilter = ivMoreFilter;
    this.ivSearch1 = ivSearch1;
    this.ivSeason = ivSeason;
    this.llArea = llArea;
    this.llEmpty = llEmpty;
    this.llMenu = llMenu;
    this.llMoreFilter = llMoreFilter;
    this.llSearchAndMap = llSearchAndMap;
    this.llSeason = llSeason;
    this.rvBeautiful = rvBeautiful;
    this.rvPoint = rvPoint;
    this.srl = srl;
    this.title = title;
    this.tvAll = tvAll;
    this.tvArea = tvArea;
    this.tvBottom = tvBottom;
    this.tvEnter = tvEnter;
    this.tvMoreFilter = tvMoreFilter;
    this.tvSeason = tvSeason;
    this.tvTip = tvTip;
    this.vAll = vAll;
    this.vArea = vArea;
    this.vEmpty = vEmpty;
    this.vMoreFilter = vMoreFilter;
    this.vSeason = vSeason;
    this.vp2 = vp2;
  }

  /**
   * Returns the root that bind received; every field points to a view inside this tree, so it is
   * the view to put on screen.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false): with no parent, LayoutInflater has no parent to
   * build the root's layout params from.
   */
  @NonNull
  public static FragmentBeautifulPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, because LayoutInflater would otherwise
   * return parent instead of the layout's own root, which bind needs; parent still supplies layout
   * params. Attaching is done afterwards by addView, so attachToParent true requires a non-null
   * parent.
   */
  @NonNull
  public static FragmentBeautifulPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_beautiful_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Looks up the required views among rootView's children in field order. findChildViewById is
   * generic and its result is cast to the declared type at each assignment, so a view with the
   * right id but another class throws ClassCastException. Breaking out of the labeled block
   * missingId sends any failed lookup straight to the error path with id still set; only a pass
   * with no failures reaches the return.
   */
  @NonNull
  public static FragmentBeautifulPictureBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // Example: if the layout has no ivMap1, the nine lookups abl through ivEmpty succeed, the
    // tenth sets id to R.id.ivMap1 and breaks, and the views after it are never looked up.
    missingId: {
      id = R.id.abl;
      AppBarLayout abl = ViewBindings.findChildViewById(rootView, id);
      if (abl == null) {
        break missingId;
      }

      id = R.id.flAll;
      FrameLayout flAll = ViewBindings.findChildViewById(rootView, id);
      if (flAll == null) {
        break missingId;
      }

      id = R.id.flArea;
      FrameLayout flArea = ViewBindings.findChildViewById(rootView, id);
      if (flArea == null) {
        break missingId;
      }

      id = R.id.flEmpty;
      FrameLayout flEmpty = ViewBindings.findChildViewById(rootView, id);
      if (flEmpty == null) {
        break missingId;
      }

      id = R.id.flMoreFilter;
      FrameLayout flMoreFilter = ViewBindings.findChildViewById(rootView, id);
      if (flMoreFilter == null) {
        break missingId;
      }

      id = R.id.flSeason;
      FrameLayout flSeason = ViewBindings.findChildViewById(rootView, id);
      if (flSeason == null) {
        break missingId;
      }

      id = R.id.ivArea;
      ImageView ivArea = ViewBindings.findChildViewById(rootView, id);
      if (ivArea == null) {
        break missingId;
      }

      id = R.id.ivBgTip;
      ImageView ivBgTip = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTip == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ivMap1;
      ImageView ivMap1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMap1 == null) {
        break missingId;
      }

      id = R.id.ivMoreFilter;
      ImageView ivMoreFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreFilter == null) {
        break missingId;
      }

      id = R.id.ivSearch1;
      ImageView ivSearch1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch1 == null) {
        break missingId;
      }

      id = R.id.ivSeason;
      ImageView ivSeason = ViewBindings.findChildViewById(rootView, id);
      if (ivSeason == null) {
        break missingId;
      }

      id = R.id.llArea;
      LinearLayout llArea = ViewBindings.findChildViewById(rootView, id);
      if (llArea == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.llMenu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.llMoreFilter;
      LinearLayout llMoreFilter = ViewBindings.findChildViewById(rootView, id);
      if (llMoreFilter == null) {
        break missingId;
      }

      id = R.id.llSearchAndMap;
      LinearLayout llSearchAndMap = ViewBindings.findChildViewById(rootView, id);
      if (llSearchAndMap == null) {
        break missingId;
      }

      id = R.id.llSeason;
      LinearLayout llSeason = ViewBindings.findChildViewById(rootView, id);
      if (llSeason == null) {
        break missingId;
      }

      id = R.id.rvBeautiful;
      RecyclerView rvBeautiful = ViewBindings.findChildViewById(rootView, id);
      if (rvBeautiful == null) {
        break missingId;
      }

      id = R.id.rvPoint;
      RecyclerView rvPoint = ViewBindings.findChildViewById(rootView, id);
      if (rvPoint == null) {
        break missingId;
      }

      id = R.id.srl;
      // SmartRefreshLayout comes from a library rather than the platform, but the lookup treats it
      // like any other View subclass.
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.title;
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvAll;
      FZTextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvArea;
      FZTextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvBottom;
      FZTextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      // tvEnter is the only text view declared as RegularTextView while the others are FZTextView,
      // so a class change in the layout has to be matched here.
      id = R.id.tvEnter;
      RegularTextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.tvMoreFilter;
      FZTextView tvMoreFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreFilter == null) {
        break missingId;
      }

      id = R.id.tvSeason;
      FZTextView tvSeason = ViewBindings.findChildViewById(rootView, id);
      if (tvSeason == null) {
        break missingId;
      }

      id = R.id.tvTip;
      FZTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.vAll;
      // vAll through vSeason are declared as plain View, so a view of any class carrying these ids
      // satisfies the lookup.
      View vAll = ViewBindings.findChildViewById(rootView, id);
      if (vAll == null) {
        break missingId;
      }

      id = R.id.vArea;
      View vArea = ViewBindings.findChildViewById(rootView, id);
      if (vArea == null) {
        break missingId;
      }

      id = R.id.vEmpty;
      View vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      id = R.id.vMoreFilter;
      View vMoreFilter = ViewBindings.findChildViewById(rootView, id);
      if (vMoreFilter == null) {
        break missingId;
      }

      id = R.id.vSeason;
      View vSeason = ViewBindings.findChildViewById(rootView, id);
      if (vSeason == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // None of the lookups above can make this cast fail; it depends only on the layout's root
      // element being a FrameLayout.
      return new FragmentBeautifulPictureBinding((FrameLayout) rootView, abl, flAll, flArea, flEmpty,
          flMoreFilter, flSeason, ivArea, ivBgTip, ivEmpty, ivMap1, ivMoreFilter, ivSearch1,
          ivSeason, llArea, llEmpty, llMenu, llMoreFilter, llSearchAndMap, llSeason, rvBeautiful,
          rvPoint, srl, title, tvAll, tvArea, tvBottom, tvEnter, tvMoreFilter, tvSeason, tvTip,
          vAll, vArea, vEmpty, vMoreFilter, vSeason, vp2);
    }
    // Reached only after a break, so id holds the first missing view's id. getResourceName turns
    // it into the full name, for example "com.talbetia.city.forbiddencity365:id/flAll" for
    // R.id.flAll.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly bound object;
    // concat appends the resource name to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
