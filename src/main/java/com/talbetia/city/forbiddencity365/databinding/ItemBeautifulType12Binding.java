/*
 * Holds typed references into the item_beautiful_type12 layout: a FrameLayout root, an ImageView
 * and an FZTextView. inflate creates the tree, optionally adds it to a parent, and delegates to
 * bind. bind resolves ivPic and then tvTitle, and throws for the first one it cannot find.
 * flThemeAnimalRoot is the root itself, so it and getRoot return one object.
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

public final class ItemBeautifulType12Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flThemeAnimalRoot;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final FZTextView tvTitle;

  private ItemBeautifulType12Binding(@NonNull FrameLayout rootView,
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
  public static ItemBeautifulType12Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeautifulType12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while parent still supplies layout params;
    // the explicit addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_beautiful_type12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBeautifulType12Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // A cast, not a search: a root of another type throws ClassCastException before any child
      // lookup runs.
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

      return new ItemBeautifulType12Binding((FrameLayout) rootView, flThemeAnimalRoot, ivPic,
          tvTitle);
    }
    // Because ivPic is checked first, a tree missing both children reports ivPic; the int is
    // turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
