/*
 * Wraps the item_beautiful_type11 layout, whose root is a FrameLayout, in typed fields for ivPic
 * and tvTitle. The inflate overloads build the tree and pass it to bind. bind checks the two
 * required children in order and either returns a binding or throws naming the first missing one.
 * flThemeAnimalRoot and getRoot return the same root object.
 */
package com.talbetia.city.forbiddencity365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView;

public final class ItemBeautifulType11Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flThemeAnimalRoot;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final FZTextView tvTitle;

  private ItemBeautifulType11Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flThemeAnimalRoot, @NonNull ImageView ivPic,
      @NonNull FZTextView tvTitle) {
    this.rootView = rootView;
    this.flThemeAnimalRoot = flThemeAnimalRoot;
    this.ivPic = ivPic;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBeautifulType11Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeautifulType11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and never attaches; attachToParent true with
    // a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_beautiful_type11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBeautifulType11Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast rather than looked up, so a root that is not a FrameLayout fails here
      // with ClassCastException before ivPic is checked.
      FrameLayout flThemeAnimalRoot = (FrameLayout) rootView;

      id = R.id.ivPic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FZTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemBeautifulType11Binding((FrameLayout) rootView, flThemeAnimalRoot, ivPic,
          tvTitle);
    }
    // id is the last value assigned before the break: with ivPic present but tvTitle absent, the
    // message names tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
