/*
 * Maps the item_beautiful_type2 layout onto typed fields for a card-like item with an image area
 * and an info area. inflate creates the LinearLayout-rooted tree and optionally adds it to a
 * parent, then bind fills the fields. bind looks up flImg, ivBg, ivPic and llInfo, casts the root,
 * and then looks up llTagContainer and tvAddress. The first absent child ends binding with a
 * NullPointerException. llRoot and getRoot return the same root object.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemBeautifulType2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flImg;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RoundedImageView ivPic;

  @NonNull
  public final LinearLayout llInfo;

  /**
   * Same object as rootView; bind fills it from the root itself rather than a child lookup.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llTagContainer;

  @NonNull
  public final FZTextView tvAddress;

  private ItemBeautifulType2Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout flImg,
      @NonNull ImageView ivBg, @NonNull RoundedImageView ivPic, @NonNull LinearLayout llInfo,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llTagContainer,
      @NonNull FZTextView tvAddress) {
    this.rootView = rootView;
    this.flImg = flImg;
    this.ivBg = ivBg;
    this.ivPic = ivPic;
    this.llInfo = llInfo;
    this.llRoot = llRoot;
    this.llTagContainer = llTagContainer;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBeautifulType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeautifulType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching while still letting parent shape the root's
    // layout params; addView below attaches only on request.
    View root = inflater.inflate(R.layout.item_beautiful_type2, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, where a null parent throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBeautifulType2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.flImg;
      // findChildViewById returns null when no view under rootView has the id, and the break
      // carries this id to the error.
      FrameLayout flImg = ViewBindings.findChildViewById(rootView, id);
      if (flImg == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivPic;
      RoundedImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.llInfo;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      // The cast sits after four successful lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once flImg, ivBg, ivPic and llInfo have been found.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.llTagContainer;
      LinearLayout llTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTagContainer == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      FZTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      return new ItemBeautifulType2Binding((LinearLayout) rootView, flImg, ivBg, ivPic, llInfo,
          llRoot, llTagContainer, tvAddress);
    }
    // Lookup order decides the message: a tree missing both ivBg and tvAddress reports ivBg,
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
