/*
 * Binds the badge-wall layout, a LinearLayout root holding containers, an image and three text
 * views, to seven public fields. inflate creates the tree from layout_badge_wall and defers to
 * bind. bind resolves the children in a fixed order and builds the binding only when all seven are
 * found.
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
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView;
import com.talbetia.city.forbiddencity365.widget.tvs.NormalTextView;

@SuppressWarnings("CanBeFinal")
public final class LayoutBadgeWallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBadge;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final LinearLayout llBadge;

  @NonNull
  public final LinearLayout llBadgeContainer;

  @NonNull
  public final FZTextView tvBadgeDesc;

  @NonNull
  public final NormalTextView tvBadgeFrom;

  @NonNull
  public final FZTextView tvBadgeWallText;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so each field is
   * non-null for the life of the binding.
   */
  private LayoutBadgeWallBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBadge,
      @NonNull ImageView ivBadge, @NonNull LinearLayout llBadge,
      @NonNull LinearLayout llBadgeContainer, @NonNull FZTextView tvBadgeDesc,
      @NonNull NormalTextView tvBadgeFrom, @NonNull FZTextView tvBadgeWallText) {
    this.rootView = rootView;
    this.flBadge = flBadge;
    this.ivBadge = ivBadge;
    this.llBadge = llBadge;
    this.llBadgeContainer = llBadgeContainer;
    this.tvBadgeDesc = tvBadgeDesc;
    this.tvBadgeFrom = tvBadgeFrom;
    this.tvBadgeWallText = tvBadgeWallText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBadgeWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBadgeWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_badge_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBadgeWallBinding bind(@NonNull View rootView) {
    // id always holds the id most recently requested, so after a break it names the view that was
    // missing.
    int id;
    missingId: {
      // Lookups run in the order flBadge, ivBadge, llBadge, llBadgeContainer, tvBadgeDesc,
      // tvBadgeFrom, tvBadgeWallText. If both llBadge and tvBadgeFrom are absent, the block breaks
      // at llBadge, and only that one is reported.
      id = R.id.flBadge;
      FrameLayout flBadge = ViewBindings.findChildViewById(rootView, id);
      if (flBadge == null) {
        break missingId;
      }

      id = R.id.ivBadge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.llBadge;
      LinearLayout llBadge = ViewBindings.findChildViewById(rootView, id);
      if (llBadge == null) {
        break missingId;
      }

      id = R.id.llBadgeContainer;
      LinearLayout llBadgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBadgeContainer == null) {
        break missingId;
      }

      id = R.id.tvBadgeDesc;
      FZTextView tvBadgeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeDesc == null) {
        break missingId;
      }

      id = R.id.tvBadgeFrom;
      NormalTextView tvBadgeFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeFrom == null) {
        break missingId;
      }

      id = R.id.tvBadgeWallText;
      FZTextView tvBadgeWallText = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeWallText == null) {
        break missingId;
      }

      // The root is cast only after all lookups, so a missing child is reported before a root that
      // is not a LinearLayout could raise ClassCastException.
      return new LayoutBadgeWallBinding((LinearLayout) rootView, flBadge, ivBadge, llBadge,
          llBadgeContainer, tvBadgeDesc, tvBadgeFrom, tvBadgeWallText);
    }
    // getResourceName turns the int id into a readable name of the form package:type/entry for the
    // message. An id unknown to these resources would make it throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
