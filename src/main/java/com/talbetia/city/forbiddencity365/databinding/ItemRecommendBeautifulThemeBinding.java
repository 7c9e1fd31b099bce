/*
 * Binds the views of the item_recommend_beautiful_theme layout to typed fields, reached through
 * the inflate overloads or directly through bind. bind looks up five children by id in a fixed
 * order and throws on the first one that is absent. The root itself is cast to FrameLayout and
 * stored twice, as the private root and as the public flRoot, so both refer to the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView;

import www.linwg.org.lib.LCardView;

public final class ItemRecommendBeautifulThemeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the library's LCardView, so bind throws ClassCastException if the layout puts a
   * different view class under this id.
   */
  @NonNull
  public final LCardView flCard;

  /**
   * Same object as rootView; it is never looked up by id, so the layout needs no child with this
   * id.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout llLeftInfo;

  @NonNull
  public final LinearLayout llTagContainer;

  @NonNull
  public final FZTextView tvName;

  @NonNull
  public final FZTextView tvThemeName;

  private ItemRecommendBeautifulThemeBinding(@NonNull FrameLayout rootView,
      @NonNull LCardView flCard, @NonNull FrameLayout flRoot, @NonNull ImageView ivPic,
      @NonNull LinearLayout llLeftInfo, @NonNull LinearLayout llTagContainer,
      @NonNull FZTextView tvName, @NonNull FZTextView tvThemeName) {
    this.rootView = rootView;
    this.flCard = flCard;
    this.flRoot = flRoot;
    this.ivPic = ivPic;
    this.llLeftInfo = llLeftInfo;
    this.llTagContainer = llTagContainer;
    this.tvName = tvName;
    this.tvThemeName = tvThemeName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendBeautifulThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendBeautifulThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately so that the
    // inflated root, not the parent, is returned.
    View root = inflater.inflate(R.layout.item_recommend_beautiful_theme, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendBeautifulThemeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.flCard;
      LCardView flCard = ViewBindings.findChildViewById(rootView, id);
      if (flCard == null) {
        break missingId;
      }

      // Taken from the root instead of being searched for, so id is not updated here; a root that
      // is not a FrameLayout throws ClassCastException at this cast, before ivPic is checked.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.ivPic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.llLeftInfo;
      LinearLayout llLeftInfo = ViewBindings.findChildViewById(rootView, id);
      if (llLeftInfo == null) {
        break missingId;
      }

      id = R.id.llTagContainer;
      LinearLayout llTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTagContainer == null) {
        break missingId;
      }

      id = R.id.tvName;
      FZTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvThemeName;
      FZTextView tvThemeName = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeName == null) {
        break missingId;
      }

      // Reached only when all five lookups have succeeded; the root is passed twice, once as the
      // private root and once as flRoot.
      return new ItemRecommendBeautifulThemeBinding((FrameLayout) rootView, flCard, flRoot, ivPic,
          llLeftInfo, llTagContainer, tvName, tvThemeName);
    }
    // id is the last id assigned, which is the child that failed. For example, if flCard was found
    // but ivPic was not, the name ends in id/ivPic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
