/*
 * Binds layout_option_image_text, a LinearLayout root holding the RoundedImageView ivOptionPic,
 * the NormalTextView tvOption and the FZTextView tvOptionIndex. The two inflate methods and bind
 * all produce the same binding; bind is the single place that looks the children up and fails when
 * one is absent.
 */
package com.talbetia.city.forbiddencity365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView;
import com.talbetia.city.forbiddencity365.widget.tvs.NormalTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class LayoutOptionImageTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivOptionPic;

  @NonNull
  public final NormalTextView tvOption;

  @NonNull
  public final FZTextView tvOptionIndex;

  private LayoutOptionImageTextBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivOptionPic, @NonNull NormalTextView tvOption,
      @NonNull FZTextView tvOptionIndex) {
    this.rootView = rootView;
    this.ivOptionPic = ivOptionPic;
    this.tvOption = tvOption;
    this.tvOptionIndex = tvOptionIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOptionImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOptionImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fixed here and bind does not check it, so bind on a view from another
    // layout succeeds only if ivOptionPic, tvOption and tvOptionIndex all exist under it with
    // matching types.
    View root = inflater.inflate(R.layout.layout_option_image_text, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent; the view is added after inflation so the same root view
      // reaches bind whether or not it was attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOptionImageTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these checks sets which id is reported when several are absent: ivOptionPic
      // is tested first.
      id = R.id.ivOptionPic;
      RoundedImageView ivOptionPic = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionPic == null) {
        break missingId;
      }

      id = R.id.tvOption;
      NormalTextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.tvOptionIndex;
      FZTextView tvOptionIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionIndex == null) {
        break missingId;
      }

      return new LayoutOptionImageTextBinding((LinearLayout) rootView, ivOptionPic, tvOption,
          tvOptionIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
