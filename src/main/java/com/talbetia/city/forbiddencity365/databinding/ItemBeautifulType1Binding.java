/*
 * Turns the item_beautiful_type1 layout into a binding with typed references: an LCardView, two
 * ImageViews, a LinearLayout and an FZTextView. inflate builds the tree and passes it to bind.
 * bind resolves flCard, then casts the root, then resolves ivPic, ivTag, llTagContainer and
 * tvAddress, throwing for the first child it cannot find. The FrameLayout root is reachable both
 * as getRoot and as flRoot.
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

public final class ItemBeautifulType1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LCardView flCard;

  /**
   * The root view itself, not a child; bind assigns it by casting rootView.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final LinearLayout llTagContainer;

  @NonNull
  public final FZTextView tvAddress;

  private ItemBeautifulType1Binding(@NonNull FrameLayout rootView, @NonNull LCardView flCard,
      @NonNull FrameLayout flRoot, @NonNull ImageView ivPic, @NonNull ImageView ivTag,
      @NonNull LinearLayout llTagContainer, @NonNull FZTextView tvAddress) {
    this.rootView = rootView;
    this.flCard = flCard;
    this.flRoot = flRoot;
    this.ivPic = ivPic;
    this.ivTag = ivTag;
    this.llTagContainer = llTagContainer;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBeautifulType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeautifulType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params and never attaches; adding is left to
    // the branch below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_beautiful_type1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBeautifulType1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // flCard is checked before the root is cast, so a tree missing flCard reports that id even
      // when the root is not a FrameLayout.
      id = R.id.flCard;
      LCardView flCard = ViewBindings.findChildViewById(rootView, id);
      if (flCard == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, before ivPic is looked
      // up.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.ivPic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ivTag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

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

      return new ItemBeautifulType1Binding((FrameLayout) rootView, flCard, flRoot, ivPic, ivTag,
          llTagContainer, tvAddress);
    }
    // id still holds the value set for the failing lookup; e.g. with flCard, ivPic and ivTag
    // present but llTagContainer missing, the message names llTagContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
