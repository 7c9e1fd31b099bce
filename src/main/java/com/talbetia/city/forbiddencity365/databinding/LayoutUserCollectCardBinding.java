/*
 * Binds the layout_user_collect_card layout, whose root is a LinearLayout rather than a
 * FrameLayout. It exposes an empty-state group, a menu RecyclerView, two text views and six
 * ViewPager2 pagers. inflate builds the tree and delegates to bind. bind requires all twelve
 * children, checking them one after another, and constructs the binding only when every one is
 * present. The first absent child makes bind throw a NullPointerException naming its resource, so
 * the layout must keep every id even if a screen hides some pagers.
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
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView;
import com.talbetia.city.forbiddencity365.widget.tvs.NormalTextView;

public final class LayoutUserCollectCardBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns a LinearLayout and bind casts the root to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flEmpty;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final NormalTextView tvLook;

  @NonNull
  public final FZTextView tvTip;

  /**
   * All six pagers are required. Each is only located here, and adapters are left for callers to
   * attach.
   */
  @NonNull
  public final ViewPager2 vp2Answer;

  @NonNull
  public final ViewPager2 vp2Article;

  @NonNull
  public final ViewPager2 vp2Beautiful;

  @NonNull
  public final ViewPager2 vp2Building;

  @NonNull
  public final ViewPager2 vp2Knowledge;

  @NonNull
  public final ViewPager2 vp2Video;

  /**
   * The parameter order matches the argument order used in bind. Reordering one without the other
   * would silently swap same-typed views, such as the ViewPager2 fields.
   */
  private LayoutUserCollectCardBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flEmpty, @NonNull ImageView ivEmpty, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView rvMenu, @NonNull NormalTextView tvLook, @NonNull FZTextView tvTip,
      @NonNull ViewPager2 vp2Answer, @NonNull ViewPager2 vp2Article,
      @NonNull ViewPager2 vp2Beautiful, @NonNull ViewPager2 vp2Building,
      @NonNull ViewPager2 vp2Knowledge, @NonNull ViewPager2 vp2Video) {
    this.rootView = rootView;
    this.flEmpty = flEmpty;
    this.ivEmpty = ivEmpty;
    this.llEmpty = llEmpty;
    this.rvMenu = rvMenu;
    this.tvLook = tvLook;
    this.tvTip = tvTip;
    this.vp2Answer = vp2Answer;
    this.vp2Article = vp2Article;
    this.vp2Beautiful = vp2Beautiful;
    this.vp2Building = vp2Building;
    this.vp2Knowledge = vp2Knowledge;
    this.vp2Video = vp2Video;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserCollectCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserCollectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached. When attachToParent is true the root is then added to parent,
    // which must be non-null.
    View root = inflater.inflate(R.layout.layout_user_collect_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserCollectCardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Twelve lookups run in this order, and the first null stops the chain. For example, with
      // rvMenu and vp2Video both absent, only rvMenu is reported.
      id = R.id.flEmpty;
      FrameLayout flEmpty = ViewBindings.findChildViewById(rootView, id);
      if (flEmpty == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rvMenu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.tvLook;
      NormalTextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tvTip;
      FZTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.vp2Answer;
      ViewPager2 vp2Answer = ViewBindings.findChildViewById(rootView, id);
      if (vp2Answer == null) {
        break missingId;
      }

      id = R.id.vp2Article;
      ViewPager2 vp2Article = ViewBindings.findChildViewById(rootView, id);
      if (vp2Article == null) {
        break missingId;
      }

      id = R.id.vp2Beautiful;
      ViewPager2 vp2Beautiful = ViewBindings.findChildViewById(rootView, id);
      if (vp2Beautiful == null) {
        break missingId;
      }

      id = R.id.vp2Building;
      ViewPager2 vp2Building = ViewBindings.findChildViewById(rootView, id);
      if (vp2Building == null) {
        break missingId;
      }

      id = R.id.vp2Knowledge;
      ViewPager2 vp2Knowledge = ViewBindings.findChildViewById(rootView, id);
      if (vp2Knowledge == null) {
        break missingId;
      }

      id = R.id.vp2Video;
      ViewPager2 vp2Video = ViewBindings.findChildViewById(rootView, id);
      if (vp2Video == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all twelve lookups pass. A root of another type
      // fails with ClassCastException instead of the missing-view exception.
      return new LayoutUserCollectCardBinding((LinearLayout) rootView, flEmpty, ivEmpty, llEmpty,
          rvMenu, tvLook, tvTip, vp2Answer, vp2Article, vp2Beautiful, vp2Building, vp2Knowledge,
          vp2Video);
    }
    // id was updated before each lookup, so it identifies the exact child whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
