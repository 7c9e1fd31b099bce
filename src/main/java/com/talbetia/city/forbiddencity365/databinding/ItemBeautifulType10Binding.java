/*
 * Binds the views of the item_beautiful_type10 layout to typed final fields, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands it to bind,
 * which looks up each required child by id in a fixed order. bind then returns a binding holding
 * all of them, or throws naming the first one absent. The root is a LinearLayout that getRoot and
 * llBuildingRoot both return.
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
import com.talbetia.city.forbiddencity365.widget.tvs.NormalTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemBeautifulType10Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArea;

  @NonNull
  public final RoundedImageView ivPic;

  @NonNull
  public final LinearLayout llBuildingRoot;

  @NonNull
  public final LinearLayout llRoad;

  @NonNull
  public final NormalTextView tvRoadName;

  @NonNull
  public final FZTextView tvTitle;

  private ItemBeautifulType10Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivArea,
      @NonNull RoundedImageView ivPic, @NonNull LinearLayout llBuildingRoot,
      @NonNull LinearLayout llRoad, @NonNull NormalTextView tvRoadName,
      @NonNull FZTextView tvTitle) {
    this.rootView = rootView;
    this.ivArea = ivArea;
    this.ivPic = ivPic;
    this.llBuildingRoot = llBuildingRoot;
    this.llRoad = llRoad;
    this.tvRoadName = tvRoadName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBeautifulType10Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeautifulType10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left false and done by hand below.
    View root = inflater.inflate(R.layout.item_beautiful_type10, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBeautifulType10Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivArea;
      // findChildViewById searches under rootView and returns null when no view there carries the
      // id, which sends control to the throw.
      ImageView ivArea = ViewBindings.findChildViewById(rootView, id);
      if (ivArea == null) {
        break missingId;
      }

      id = R.id.ivPic;
      RoundedImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // This is a cast, not a lookup: a root that is not a LinearLayout throws ClassCastException
      // here, before llRoad is checked.
      LinearLayout llBuildingRoot = (LinearLayout) rootView;

      id = R.id.llRoad;
      LinearLayout llRoad = ViewBindings.findChildViewById(rootView, id);
      if (llRoad == null) {
        break missingId;
      }

      id = R.id.tvRoadName;
      NormalTextView tvRoadName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoadName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FZTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemBeautifulType10Binding((LinearLayout) rootView, ivArea, ivPic,
          llBuildingRoot, llRoad, tvRoadName, tvTitle);
    }
    // id holds the id assigned just before the break. For example, a tree lacking both llRoad and
    // tvTitle stops at llRoad, and getResourceName turns that int into a package:id/llRoad style
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
