/*
 * Binds the layout_share layout to typed fields: a background image, four image views and a
 * LinearLayout. The inflate overloads create the view tree and delegate to bind. bind checks that
 * every child exists before anything is constructed, so a returned instance never holds a null
 * field. getRoot exposes the top-level FrameLayout for adding to a window or parent.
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

public final class LayoutShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivQQ;

  @NonNull
  public final ImageView ivSina;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final ImageView ivWxFriend;

  @NonNull
  public final LinearLayout llType;

  private LayoutShareBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivQQ, @NonNull ImageView ivSina, @NonNull ImageView ivWx,
      @NonNull ImageView ivWxFriend, @NonNull LinearLayout llType) {
    // The constructor is private, so instances come only from bind, after every lookup has
    // succeeded.
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivQQ = ivQQ;
    this.ivSina = ivSina;
    this.ivWx = ivWx;
    this.ivWxFriend = ivWxFriend;
    this.llType = llType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching the root. The explicit addView then attaches
    // it only on request, which means parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The order of the checks decides which id the exception reports when several children are
      // missing. With ivQQ and ivWx both gone, the message names ivQQ.
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivQQ;
      ImageView ivQQ = ViewBindings.findChildViewById(rootView, id);
      if (ivQQ == null) {
        break missingId;
      }

      id = R.id.ivSina;
      ImageView ivSina = ViewBindings.findChildViewById(rootView, id);
      if (ivSina == null) {
        break missingId;
      }

      id = R.id.ivWx;
      ImageView ivWx = ViewBindings.findChildViewById(rootView, id);
      if (ivWx == null) {
        break missingId;
      }

      id = R.id.ivWxFriend;
      ImageView ivWxFriend = ViewBindings.findChildViewById(rootView, id);
      if (ivWxFriend == null) {
        break missingId;
      }

      id = R.id.llType;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all six lookups succeed. A root of
      // another type therefore fails with ClassCastException rather than with the missing-view
      // exception.
      return new LayoutShareBinding((FrameLayout) rootView, ivBg, ivQQ, ivSina, ivWx, ivWxFriend,
          llType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
