/*
 * Holds typed references to the recommend beautiful card layout: a LinearLayout root plus eight
 * descendant views for an image, weather, and date text. Each inflate overload inflates the layout
 * and calls bind. bind looks up every child by ID in order and builds the binding only if all
 * eight are present; otherwise it throws a NullPointerException naming the first missing ID. The
 * root has no public field and is reached only through getRoot.
 */
package com.talbetia.city.forbiddencity365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class LayoutRecommendBeautifulCardBinding implements ViewBinding {
  /**
   * The LinearLayout root returned by getRoot; none of the eight public fields refers to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final LinearLayout llWeather;

  @NonNull
  public final RoundedImageView rivBeautiful;

  @NonNull
  public final FZTextView tvDay;

  @NonNull
  public final FZTextView tvLunar;

  @NonNull
  public final FZTextView tvMonth;

  @NonNull
  public final FZTextView tvWeather;

  @NonNull
  public final FZTextView tvWeek;

  private LayoutRecommendBeautifulCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivWeather, @NonNull LinearLayout llWeather,
      @NonNull RoundedImageView rivBeautiful, @NonNull FZTextView tvDay,
      @NonNull FZTextView tvLunar, @NonNull FZTextView tvMonth, @NonNull FZTextView tvWeather,
      @NonNull FZTextView tvWeek) {
    this.rootView = rootView;
    this.ivWeather = ivWeather;
    this.llWeather = llWeather;
    this.rivBeautiful = rivBeautiful;
    this.tvDay = tvDay;
    this.tvLunar = tvLunar;
    this.tvMonth = tvMonth;
    this.tvWeather = tvWeather;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecommendBeautifulCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecommendBeautifulCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so the parent only shapes layout params; the explicit addView below
    // attaches when asked.
    View root = inflater.inflate(R.layout.layout_recommend_beautiful_card, parent, false);
    if (attachToParent) {
      // Setting attachToParent true while passing a null parent throws a NullPointerException on
      // this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecommendBeautifulCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Assigning id before the lookup lets the code after the labeled block report which view was
      // missing; with both ivWeather and tvWeek absent, the message names ivWeather.
      id = R.id.ivWeather;
      ImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.llWeather;
      LinearLayout llWeather = ViewBindings.findChildViewById(rootView, id);
      if (llWeather == null) {
        break missingId;
      }

      id = R.id.rivBeautiful;
      RoundedImageView rivBeautiful = ViewBindings.findChildViewById(rootView, id);
      if (rivBeautiful == null) {
        break missingId;
      }

      id = R.id.tvDay;
      FZTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvLunar;
      FZTextView tvLunar = ViewBindings.findChildViewById(rootView, id);
      if (tvLunar == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      FZTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvWeather;
      FZTextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      FZTextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // All eight lookups succeeded; the cast throws a ClassCastException if the inflated root is
      // not a LinearLayout.
      return new LayoutRecommendBeautifulCardBinding((LinearLayout) rootView, ivWeather, llWeather,
          rivBeautiful, tvDay, tvLunar, tvMonth, tvWeather, tvWeek);
    }
    // Looks up the resource name of the failing ID so the exception message names the view rather
    // than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
