/*
 * Gives typed access to the views of one item_beautiful_type7 layout, which has six required
 * children under a FrameLayout root. inflate builds the tree, optionally adds it to a parent, and
 * passes it to bind. bind resolves the children in a fixed order and throws on the first one that
 * is absent, so a binding never holds a partial set of views. flThemeRoot and getRoot() return the
 * same FrameLayout.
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
import com.talbetia.city.forbiddencity365.widget.tvs.NormalTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemBeautifulType7Binding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flThemeRoot;

  @NonNull
  public final ImageView iv360;

  @NonNull
  public final RoundedImageView ivPic;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final NormalTextView tvSubTitle;

  @NonNull
  public final FZTextView tvTitle;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null and
   * that rootView and flThemeRoot are the same view.
   */
  private ItemBeautifulType7Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flThemeRoot, @NonNull ImageView iv360, @NonNull RoundedImageView ivPic,
      @NonNull ImageView ivPlay, @NonNull ImageView ivTag, @NonNull NormalTextView tvSubTitle,
      @NonNull FZTextView tvTitle) {
    this.rootView = rootView;
    this.flThemeRoot = flThemeRoot;
    this.iv360 = iv360;
    this.ivPic = ivPic;
    this.ivPlay = ivPlay;
    this.ivTag = ivTag;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBeautifulType7Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeautifulType7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the item's own root rather than the parent;
    // attaching, if asked, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_beautiful_type7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBeautifulType7Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Because id is updated before each search, breaking out leaves it on the missing view; if the
    // layout lacked ivTag, the three earlier lookups succeed and the exception names ivTag.
    missingId: {
      // Requires the root to be a FrameLayout, else ClassCastException before any child lookup.
      FrameLayout flThemeRoot = (FrameLayout) rootView;

      id = R.id.iv360;
      ImageView iv360 = ViewBindings.findChildViewById(rootView, id);
      if (iv360 == null) {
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

      id = R.id.tvSubTitle;
      NormalTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FZTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemBeautifulType7Binding((FrameLayout) rootView, flThemeRoot, iv360, ivPic,
          ivPlay, ivTag, tvSubTitle, tvTitle);
    }
    // Builds the error from the resource name rather than the raw integer, so the missing view can
    // be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
