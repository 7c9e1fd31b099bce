/*
 * Binds the second-floor layout, whose scrolling root holds two RecyclerViews, a TitleView, a
 * themed text view and a ViewPager2. The inflate overloads inflate the layout and pass its root to
 * bind. bind resolves the five children by id, throws at the first failed lookup with that id's
 * resource name, and only then calls the private constructor. The root is stored twice, as
 * rootView and as nsv.
 */
package com.talbetia.city.forbiddencity365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.widget.TitleView;
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView;

public final class LayoutBeautifulSecondFloorBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Same instance as rootView: bind casts the root into this field instead of finding it by id.
   */
  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvPoint2;

  @NonNull
  public final TitleView title1;

  @NonNull
  public final FZTextView tvBeautifulThemeText;

  @NonNull
  public final ViewPager2 vp22;

  /**
   * Called only from bind, with arguments already null-checked. rvList and rvPoint2 share a type,
   * so swapping their order in the call would compile yet bind the wrong views.
   */
  private LayoutBeautifulSecondFloorBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView nsv, @NonNull RecyclerView rvList,
      @NonNull RecyclerView rvPoint2, @NonNull TitleView title1,
      @NonNull FZTextView tvBeautifulThemeText, @NonNull ViewPager2 vp22) {
    this.rootView = rootView;
    this.nsv = nsv;
    this.rvList = rvList;
    this.rvPoint2 = rvPoint2;
    this.title1 = title1;
    this.tvBeautifulThemeText = tvBeautifulThemeText;
    this.vp22 = vp22;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBeautifulSecondFloorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBeautifulSecondFloorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the NestedScrollView itself. With true it would
    // return parent, which bind would then try to treat as this layout's root.
    View root = inflater.inflate(R.layout.layout_beautiful_second_floor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBeautifulSecondFloorBinding bind(@NonNull View rootView) {
    // The cast runs first, so a root of another type throws ClassCastException before any child
    // lookup.
    NestedScrollView nsv = (NestedScrollView) rootView;

    // id is reused for each lookup so that the exception message names the view that just failed.
    // For example, a missing vp22 yields a message ending in its resource name, after the four
    // earlier checks passed.
    int id = R.id.rvList;
    RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
    if (rvList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.rvPoint2;
    RecyclerView rvPoint2 = ViewBindings.findChildViewById(rootView, id);
    if (rvPoint2 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.title1;
    TitleView title1 = ViewBindings.findChildViewById(rootView, id);
    if (title1 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.tvBeautifulThemeText;
    FZTextView tvBeautifulThemeText = ViewBindings.findChildViewById(rootView, id);
    if (tvBeautifulThemeText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.vp22;
    ViewPager2 vp22 = ViewBindings.findChildViewById(rootView, id);
    if (vp22 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutBeautifulSecondFloorBinding((NestedScrollView) rootView, nsv, rvList, rvPoint2,
        title1, tvBeautifulThemeText, vp22);
  }
}
