/*
 * Gives typed access to the views of one item_beautiful_type9 layout, which has only an ImageView
 * and a text view under a FrameLayout root. inflate builds the tree and calls bind. bind returns a
 * binding when both children exist and throws otherwise. flThemeAnimalRoot is the root itself.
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

public final class ItemBeautifulType9Binding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flThemeAnimalRoot;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final FZTextView tvTitle;

  private ItemBeautifulType9Binding(@NonNull FrameLayout rootView,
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
  public static ItemBeautifulType9Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeautifulType9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this item's root; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_beautiful_type9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBeautifulType9Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before each lookup, so the break leaves the missing ID in it; if ivPic is
    // absent, tvTitle is never searched and the message names ivPic.
    missingId: {
      // Throws ClassCastException if the root is not a FrameLayout.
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

      return new ItemBeautifulType9Binding((FrameLayout) rootView, flThemeAnimalRoot, ivPic,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
