/*
 * Gives typed access to the item_theme_video layout: a FrameLayout root with a rounded picture, a
 * play icon and two text views. The inflate overloads build the tree and call bind, which casts
 * the root, then looks up four children in turn. bind either returns a binding with every field
 * set or throws a NullPointerException naming the first child it could not find.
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

public final class ItemThemeVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, because bind passes the cast root for both constructor arguments.
   */
  @NonNull
  public final FrameLayout flVideoRoot;

  @NonNull
  public final RoundedImageView ivPic;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final NormalTextView tvSubTitle;

  @NonNull
  public final FZTextView tvTitle;

  private ItemThemeVideoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flVideoRoot,
      @NonNull RoundedImageView ivPic, @NonNull ImageView ivPlay,
      @NonNull NormalTextView tvSubTitle, @NonNull FZTextView tvTitle) {
    this.rootView = rootView;
    this.flVideoRoot = flVideoRoot;
    this.ivPic = ivPic;
    this.ivPlay = ivPlay;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params but never lets the inflater attach; the view is
   * added with addView only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ItemThemeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_theme_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first, so a break out of this block leaves id naming the view that
    // was missing.
    missingId: {
      // Throws ClassCastException before any lookup if the root is not a FrameLayout.
      FrameLayout flVideoRoot = (FrameLayout) rootView;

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

      return new ItemThemeVideoBinding((FrameLayout) rootView, flVideoRoot, ivPic, ivPlay,
          tvSubTitle, tvTitle);
    }
    // Example: with ivPic and ivPlay present but tvSubTitle absent, the third check breaks and id
    // holds R.id.tvSubTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
