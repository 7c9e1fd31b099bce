/*
 * Binds the picture-card layout to typed fields. Its FrameLayout root holds flBack, a ViewPager2,
 * a front LCardView, a point container, a collect-tip image and pvFront. bind looks the children
 * up in a fixed order, reuses the root as flRoot, and throws naming the first missing id. The
 * inflate overloads only create the tree and delegate to bind.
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
import androidx.viewpager2.widget.ViewPager2;

import com.talbetia.city.forbiddencity365.R;

import www.linwg.org.lib.LCardView;

@SuppressWarnings("CanBeFinal")
public final class LayoutBeautifulPictureCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final LCardView flFront;

  @NonNull
  public final FrameLayout flPointContainer;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivCollectTip;

  @NonNull
  public final ImageView pvFront;

  /**
   * vpBack is a ViewPager2, so it shows no pages until the caller sets an adapter on it.
   */
  @NonNull
  public final ViewPager2 vpBack;

  private LayoutBeautifulPictureCardBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flBack, @NonNull LCardView flFront,
      @NonNull FrameLayout flPointContainer, @NonNull FrameLayout flRoot,
      @NonNull ImageView ivCollectTip, @NonNull ImageView pvFront, @NonNull ViewPager2 vpBack) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.flFront = flFront;
    this.flPointContainer = flPointContainer;
    this.flRoot = flRoot;
    this.ivCollectTip = ivCollectTip;
    this.pvFront = pvFront;
    this.vpBack = vpBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBeautifulPictureCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBeautifulPictureCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens after inflation via addView, so a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_beautiful_picture_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBeautifulPictureCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flBack;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.flFront;
      // The lookup's type comes from the assignment target. A view with this id that is not an
      // LCardView therefore yields ClassCastException rather than the missing-id path.
      LCardView flFront = ViewBindings.findChildViewById(rootView, id);
      if (flFront == null) {
        break missingId;
      }

      id = R.id.flPointContainer;
      FrameLayout flPointContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPointContainer == null) {
        break missingId;
      }

      // flRoot is the root view itself, not a lookup, so it can never be missing. It is cast only
      // after flBack, flFront and flPointContainer were found, so if one of those is absent, the
      // missing id is reported first.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.ivCollectTip;
      ImageView ivCollectTip = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectTip == null) {
        break missingId;
      }

      id = R.id.pvFront;
      ImageView pvFront = ViewBindings.findChildViewById(rootView, id);
      if (pvFront == null) {
        break missingId;
      }

      id = R.id.vpBack;
      ViewPager2 vpBack = ViewBindings.findChildViewById(rootView, id);
      if (vpBack == null) {
        break missingId;
      }

      // rootView and flRoot reach the constructor as the same object, so getRoot() and flRoot
      // refer to one view.
      return new LayoutBeautifulPictureCardBinding((FrameLayout) rootView, flBack, flFront,
          flPointContainer, flRoot, ivCollectTip, pvFront, vpBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
