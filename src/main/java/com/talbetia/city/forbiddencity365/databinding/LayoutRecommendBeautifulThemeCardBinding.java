/*
 * Holds direct references to the RecyclerView and ViewPager2 inside a card layout whose root is a
 * LinearLayout, so callers reach them without repeated lookups. Both inflate overloads end in
 * bind, which resolves the two children once and stores them in final fields. getRoot returns the
 * same root that bind received.
 */
package com.talbetia.city.forbiddencity365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talbetia.city.forbiddencity365.R;

public final class LayoutRecommendBeautifulThemeCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPoint;

  @NonNull
  public final ViewPager2 vp2;

  private LayoutRecommendBeautifulThemeCardBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPoint, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.rvPoint = rvPoint;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecommendBeautifulThemeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecommendBeautifulThemeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the call returns the inflated root rather than the
    // parent, which bind needs; the parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.layout_recommend_beautiful_theme_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecommendBeautifulThemeCardBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Any failed lookup breaks out of this block to the throw below, with id still set to the
    // lookup that failed; a full pass returns from inside and never reaches the throw.
    missingId: {
      id = R.id.rvPoint;
      RecyclerView rvPoint = ViewBindings.findChildViewById(rootView, id);
      if (rvPoint == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      return new LayoutRecommendBeautifulThemeCardBinding((LinearLayout) rootView, rvPoint, vp2);
    }
    // Example: if rvPoint is found but vp2 is missing, id was last set to R.id.vp2, so the message
    // ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
