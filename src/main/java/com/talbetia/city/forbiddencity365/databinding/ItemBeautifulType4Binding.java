/*
 * Collects the ten views of the item_beautiful_type4 layout into a binding with final typed
 * fields. inflate builds the LinearLayout-rooted tree and optionally adds it to a parent, then
 * delegates to bind. bind looks up iv360, ivArea, ivPic, ivPlay and ivTag, casts the root into
 * llArticleRoot, and then looks up llRoad, tvRoadName and tvTitle. It stops at the first child it
 * cannot find with a NullPointerException naming that id. Each required id must be present for a
 * binding to exist, so the fields are never null.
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

public final class ItemBeautifulType4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv360;

  @NonNull
  public final ImageView ivArea;

  @NonNull
  public final RoundedImageView ivPic;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivTag;

  /**
   * Same object as rootView, filled by casting the root rather than by a child lookup.
   */
  @NonNull
  public final LinearLayout llArticleRoot;

  @NonNull
  public final LinearLayout llRoad;

  @NonNull
  public final NormalTextView tvRoadName;

  @NonNull
  public final FZTextView tvTitle;

  private ItemBeautifulType4Binding(@NonNull LinearLayout rootView, @NonNull ImageView iv360,
      @NonNull ImageView ivArea, @NonNull RoundedImageView ivPic, @NonNull ImageView ivPlay,
      @NonNull ImageView ivTag, @NonNull LinearLayout llArticleRoot,
      @NonNull LinearLayout llRoad, @NonNull NormalTextView tvRoadName,
      @NonNull FZTextView tvTitle) {
    this.rootView = rootView;
    this.iv360 = iv360;
    this.ivArea = ivArea;
    this.ivPic = ivPic;
    this.ivPlay = ivPlay;
    this.ivTag = ivTag;
    this.llArticleRoot = llArticleRoot;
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
  public static ItemBeautifulType4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeautifulType4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent to create layout params for the root; attaching happens below
    // on request.
    View root = inflater.inflate(R.layout.item_beautiful_type4, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBeautifulType4Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv360;
      // findChildViewById gives null when no view under rootView has the id, and the break keeps
      // that id for the error message.
      ImageView iv360 = ViewBindings.findChildViewById(rootView, id);
      if (iv360 == null) {
        break missingId;
      }

      id = R.id.ivArea;
      ImageView ivArea = ViewBindings.findChildViewById(rootView, id);
      if (ivArea == null) {
        break missingId;
      }

      id = R.id.ivPic;
      RoundedImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivTag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      // Runs only after the five image lookups succeed; a root that is not a LinearLayout then
      // throws ClassCastException before llRoad is checked.
      LinearLayout llArticleRoot = (LinearLayout) rootView;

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

      return new ItemBeautifulType4Binding((LinearLayout) rootView, iv360, ivArea, ivPic, ivPlay,
          ivTag, llArticleRoot, llRoad, tvRoadName, tvTitle);
    }
    // Because checks run in declaration order, a tree missing ivPlay and tvTitle reports ivPlay;
    // getResourceName turns the int into a package:id/ivPlay style name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
