/*
 * Binds a layout whose root FrameLayout holds an image view, a LinearLayout and two NormalTextView
 * children. inflate creates the tree and passes the root to bind. bind reuses the root as flRoot
 * and then looks up ivPic, llMake, tvCancel and tvSaveCover in that order. It throws on the first
 * missing child and otherwise returns an instance with all six references. rootView and flRoot are
 * the same object.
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
import com.talbetia.city.forbiddencity365.widget.tvs.NormalTextView;

public final class LayoutExchangeCoverBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout llMake;

  @NonNull
  public final NormalTextView tvCancel;

  @NonNull
  public final NormalTextView tvSaveCover;

  private LayoutExchangeCoverBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull ImageView ivPic, @NonNull LinearLayout llMake, @NonNull NormalTextView tvCancel,
      @NonNull NormalTextView tvSaveCover) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivPic = ivPic;
    this.llMake = llMake;
    this.tvCancel = tvCancel;
    this.tvSaveCover = tvSaveCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExchangeCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExchangeCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView after bind-ready inflation. A true value with a
    // null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.layout_exchange_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExchangeCoverBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // This cast comes first, so a non-FrameLayout root fails with ClassCastException before any
      // lookup.
      FrameLayout flRoot = (FrameLayout) rootView;

      // Each id is stored before its lookup, so at a break, id names the view that was not found.
      id = R.id.ivPic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.llMake;
      LinearLayout llMake = ViewBindings.findChildViewById(rootView, id);
      if (llMake == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      NormalTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSaveCover;
      NormalTextView tvSaveCover = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveCover == null) {
        break missingId;
      }

      // The constructor receives the root twice, as rootView and as flRoot.
      return new LayoutExchangeCoverBinding((FrameLayout) rootView, flRoot, ivPic, llMake, tvCancel,
          tvSaveCover);
    }
    // Only the first missing id is reported. For example, if llMake and tvCancel are both absent,
    // the message names llMake.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
