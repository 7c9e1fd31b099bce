/*
 * Wraps the inflated activity_search_all layout and gives typed, non-null access to eighteen of
 * its descendant views plus the LinearLayout root. Control enters through inflate, which inflates
 * the layout resource and passes the root to bind. bind resolves every required id before it
 * builds an instance through the private constructor. If any one of them is absent, no instance is
 * created and a NullPointerException names the missing id. An instance keeps no state beyond the
 * view references it was built with.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.widget.SearchTitle;
import com.talbetia.city.forbiddencity365.widget.searchpart.SearchAnswerCard;
import com.talbetia.city.forbiddencity365.widget.searchpart.SearchArticleCard;
import com.talbetia.city.forbiddencity365.widget.searchpart.SearchBeautifulCard;
import com.talbetia.city.forbiddencity365.widget.searchpart.SearchBuildingCard;
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Each public field is final and is assigned exactly once from a lookup that bind has already
 * checked, so callers may use any field without a null check.
 */
public final class ActivitySearchAllBinding implements ViewBinding {
  /**
   * The root stays private and is reached through getRoot, whose declared LinearLayout return type
   * matches the cast that bind performs.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flList;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llCardContainer;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final NestedScrollView nsv;

  /**
   * Four of the RecyclerView fields and four card widgets are resolved separately, so layout ids
   * that differ only slightly must not be swapped when the layout is edited.
   */
  @NonNull
  public final RecyclerView rvAnswerList;

  @NonNull
  public final RecyclerView rvArticleList;

  @NonNull
  public final RecyclerView rvBeautifulList;

  @NonNull
  public final RecyclerView rvBuildingList;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final SearchArticleCard sac;

  @NonNull
  public final SearchAnswerCard sarc;

  @NonNull
  public final SearchBuildingCard sbc;

  @NonNull
  public final SearchBeautifulCard sblc;

  @NonNull
  public final SearchTitle search;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final FZTextView tvBottom;

  @NonNull
  public final FZTextView tvTip;

  /**
   * The constructor is private, so every instance comes from bind, which passes in only references
   * it has null-checked.
   */
  private ActivitySearchAllBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flList,
      @NonNull ImageView ivEmpty, @NonNull LinearLayout llCardContainer,
      @NonNull LinearLayout llEmpty, @NonNull NestedScrollView nsv,
      @NonNull RecyclerView rvAnswerList, @NonNull RecyclerView rvArticleList,
      @NonNull RecyclerView rvBeautifulList, @NonNull RecyclerView rvBuildingList,
      @NonNull RecyclerView rvMenu, @NonNull SearchArticleCard sac,
      @NonNull SearchAnswerCard sarc, @NonNull SearchBuildingCard sbc,
      @NonNull SearchBeautifulCard sblc, @NonNull SearchTitle search,
      @NonNull SmartRefreshLayout srl, @NonNull FZTextView tvBottom, @NonNull FZTextView tvTip) {
    this.rootView = rootView;
    this.flList = flList;
    this.ivEmpty = ivEmpty;
    this.llCardContainer = llCardContainer;
    this.llEmpty = llEmpty;
    this.nsv = nsv;
    this.rvAnswerList = rvAnswerList;
    this.rvArticleList = rvArticleList;
    this.rvBeautifulList = rvBeautifulList;
    this.rvBuildingList = rvBuildingList;
    this.rvMenu = rvMenu;
    this.sac = sac;
    this.sarc = sarc;
    this.sbc = sbc;
    this.sblc = sblc;
    this.search = search;
    this.srl = srl;
    this.tvBottom = tvBottom;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the caller must add getRoot() to a hierarchy
   * itself, as setContentView does.
   */
  @NonNull
  public static ActivitySearchAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, even when attaching is requested. With true,
    // the inflater would return the parent rather than the new root, and bind would then search
    // the wrong view. The parent is still passed so it can supply layout parameters.
    View root = inflater.inflate(R.layout.activity_search_all, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ids in a fixed order and stops at the first one that is absent. A layout missing
   * several views therefore reports only the earliest in this sequence.
   */
  @NonNull
  public static ActivitySearchAllBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so that the error path after the block can report which
    // view was not found.
    int id;
    // Any break leaves this labeled block and skips the return, so the code after the block runs
    // only when a lookup has failed.
    missingId: {
      id = R.id.flList;
      FrameLayout flList = ViewBindings.findChildViewById(rootView, id);
      if (flList == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.llCardContainer;
      LinearLayout llCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCardContainer == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rvAnswerList;
      RecyclerView rvAnswerList = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswerList == null) {
        break missingId;
      }

      id = R.id.rvArticleList;
      RecyclerView rvArticleList = ViewBindings.findChildViewById(rootView, id);
      if (rvArticleList == null) {
        break missingId;
      }

      id = R.id.rvBeautifulList;
      RecyclerView rvBeautifulList = ViewBindings.findChildViewById(rootView, id);
      if (rvBeautifulList == null) {
        break missingId;
      }

      id = R.id.rvBuildingList;
      RecyclerView rvBuildingList = ViewBindings.findChildViewById(rootView, id);
      if (rvBuildingList == null) {
        break missingId;
      }

      id = R.id.rvMenu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.sac;
      SearchArticleCard sac = ViewBindings.findChildViewById(rootView, id);
      if (sac == null) {
        break missingId;
      }

      id = R.id.sarc;
      SearchAnswerCard sarc = ViewBindings.findChildViewById(rootView, id);
      if (sarc == null) {
        break missingId;
      }

      id = R.id.sbc;
      SearchBuildingCard sbc = ViewBindings.findChildViewById(rootView, id);
      if (sbc == null) {
        break missingId;
      }

      id = R.id.sblc;
      SearchBeautifulCard sblc = ViewBindings.findChildViewById(rootView, id);
      if (sblc == null) {
        break missingId;
      }

      id = R.id.search;
      SearchTitle search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tvBottom;
      FZTextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tvTip;
      FZTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. A different root type fails here
      // with a ClassCastException rather than a missing-id error.
      return new ActivitySearchAllBinding((LinearLayout) rootView, flList, ivEmpty,
          llCardContainer, llEmpty, nsv, rvAnswerList, rvArticleList, rvBeautifulList,
          rvBuildingList, rvMenu, sac, sarc, sbc, sblc, search, srl, tvBottom, tvTip);
    }
    // Converts the numeric id into its full resource name. For example, if srl is absent, id still
    // holds R.id.srl and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
