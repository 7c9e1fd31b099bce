/*
 * Gathers the views of the fragment_beautiful_picture1 layout into one object of final fields, so
 * callers reach each view without repeated lookups. Either inflate overload inflates the layout
 * and hands its root to bind. bind looks up twenty-six child ids under that root in a fixed order,
 * stops at the first one missing and throws with its resource name, and otherwise builds the
 * binding through the private constructor. The root must be a FrameLayout, because bind casts it
 * to that type. getRoot returns that same instance, and no state is shared between bindings.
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
import com.talbetia.city.forbiddencity365.widget.beautifulpart.BeautifulSecondFloorView;
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.header.TwoLevelHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Each view is held by its layout id as a final field, set once by the private constructor and
 * never reassigned, so a binding always refers to the tree it was built from.
 */
public final class FragmentBeautifulPicture1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout abl;

  @NonNull
  public final BeautifulSecondFloorView bsfv;

  @NonNull
  public final FrameLayout flAll;

  @NonNull
  public final FrameLayout flArea;

  @NonNull
  public final FrameLayout flSeason;

  @NonNull
  public final FrameLayout flSecondFloorContainer;

  /**
   * bind only checks that a TwoLevelHeader exists under this id; it does not check where that
   * header sits relative to srl or srlRoot.
   */
  @NonNull
  public final TwoLevelHeader header;

  @NonNull
  public final ImageView ivArea;

  @NonNull
  public final ImageView ivBgTip;

  @NonNull
  public final ImageView ivSeason;

  @NonNull
  public final LinearLayout llArea;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final LinearLayout llSeason;

  @NonNull
  public final RecyclerView rvBeautiful;

  @NonNull
  public final RecyclerView rvPoint;

  /**
   * srl and srlRoot share a type and differ only by id, so only their separate lookups in bind
   * keep each field bound to its own refresh layout.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final SmartRefreshLayout srlRoot;

  @NonNull
  public final TitleView title;

  @NonNull
  public final FZTextView tvAll;

  @NonNull
  public final FZTextView tvArea;

  @NonNull
  public final FZTextView tvSeason;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id; the same holds for
   * vArea, vEmpty and vSeason, and for these four only absence can make bind fail.
   */
  @NonNull
  public final View vAll;

  @NonNull
  public final View vArea;

  @NonNull
  public final View vEmpty;

  @NonNull
  public final View vSeason;

  @NonNull
  public final ViewPager2 vp2;

  /**
   * Private, so instances come only from bind, which has null-checked all twenty-six views first;
   * the constructor only stores them.
   */
  private FragmentBeautifulPicture1Binding(@NonNull FrameLayout rootView, @NonNull AppBarLayout abl,
      @NonNull BeautifulSecondFloorView bsfv, @NonNull FrameLayout flAll,
      @NonNull FrameLayout flArea, @NonNull FrameLayout flSeason,
      @NonNull FrameLayout flSecondFloorContainer, @NonNull TwoLevelHeader header,
      @NonNull ImageView ivArea, @NonNull ImageView ivBgTip, @NonNull ImageView ivSeason,
      @NonNull LinearLayout llArea, @NonNull LinearLayout llMenu, @NonNull LinearLayout llSeason,
      @NonNull RecyclerView rvBeautiful, @NonNull RecyclerView rvPoint,
      @NonNull SmartRefreshLayout srl, @NonNull SmartRefreshLayout srlRoot,
      @NonNull TitleView title, @NonNull FZTextView tvAll, @NonNull FZTextView tvArea,
      @NonNull FZTextView tvSeason, @NonNull View vAll, @NonNull View vArea, @NonNull View vEmpty,
      @NonNull View vSeason, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.abl = abl;
    this.bsfv = bsfv;
    this.flAll = flAll;
    this.flArea = flArea;
    this.flSeason = flSeason;
    this.flSecondFloorContainer = flSecondFloorContainer;
    this.header = header;
    this.ivArea = ivArea;
    this.ivBgTip = ivBgTip;
    this.ivSeason = ivSeason;
    this.llArea = llArea;
    this.llMenu = llMenu;
    this.llSeason = llSeason;
    this.rvBeautiful = rvBeautiful;
    this.rvPoint = rvPoint;
    this.srl = srl;
    this.srlRoot = srlRoot;
    this.title = title;
    this.tvAll = tvAll;
    this.tvArea = tvArea;
    this.tvSeason = tvSeason;
    this.vAll = vAll;
    this.vArea = vArea;
    this.vEmpty = vEmpty;
    this.vSeason = vSeason;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBeautifulPicture1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBeautifulPicture1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, since it would then return the parent rather than the
    // root that bind needs. The parent is still passed so the root's layout params match that
    // parent's type.
    View root = inflater.inflate(R.layout.fragment_beautiful_picture1, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBeautifulPicture1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow field order, so when several views are missing, only the first in this
      // sequence appears in the exception.
      id = R.id.abl;
      AppBarLayout abl = ViewBindings.findChildViewById(rootView, id);
      if (abl == null) {
        break missingId;
      }

      id = R.id.bsfv;
      // The generic lookup is checked against BeautifulSecondFloorView on assignment. A view with
      // this id but another class throws ClassCastException instead of reaching the null check.
      BeautifulSecondFloorView bsfv = ViewBindings.findChildViewById(rootView, id);
      if (bsfv == null) {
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

      id = R.id.flSeason;
      FrameLayout flSeason = ViewBindings.findChildViewById(rootView, id);
      if (flSeason == null) {
        break missingId;
      }

      id = R.id.flSecondFloorContainer;
      FrameLayout flSecondFloorContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSecondFloorContainer == null) {
        break missingId;
      }

      id = R.id.header;
      TwoLevelHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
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

      id = R.id.llMenu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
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

      id = R.id.tvSeason;
      FZTextView tvSeason = ViewBindings.findChildViewById(rootView, id);
      if (tvSeason == null) {
        break missingId;
      }

      id = R.id.vAll;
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

      // The cast requires the layout root to be a FrameLayout; another root class throws
      // ClassCastException after all twenty-six lookups have succeeded.
      return new FragmentBeautifulPicture1Binding((FrameLayout) rootView, abl, bsfv, flAll, flArea,
          flSeason, flSecondFloorContainer, header, ivArea, ivBgTip, ivSeason, llArea, llMenu,
          llSeason, rvBeautiful, rvPoint, srl, srlRoot, title, tvAll, tvArea, tvSeason, vAll, vArea,
          vEmpty, vSeason, vp2);
    }
    // Only a break reaches here, so id names the failed lookup. For example, if abl, bsfv and
    // flAll were found but flArea was not, id is R.id.flArea, and getResourceName gives a name of
    // the form package:id/flArea for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
