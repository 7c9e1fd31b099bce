/*
 * Wraps a tree inflated from item_search_beautiful so callers can use its picture, containers and
 * name text as typed fields. The inflate overloads create the tree and delegate to bind, which
 * resolves each child by id and constructs the binding only once all four lookups succeed. The
 * root doubles as flRoot, and the cast to FrameLayout fails for any other root type.
 */
package com.talbetia.city.forbiddencity365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemSearchBeautifulBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the root view rather than a separate child, so bind never searches for it by id.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final RoundedImageView ivPic;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llTagContainer;

  @NonNull
  public final FZTextView tvName;

  private ItemSearchBeautifulBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull RoundedImageView ivPic, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout llTagContainer, @NonNull FZTextView tvName) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivPic = ivPic;
    this.llRoot = llRoot;
    this.llTagContainer = llTagContainer;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container is used to build the root's layout params, and the
   * view comes back unattached.
   */
  @NonNull
  public static ItemSearchBeautifulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBeautifulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_beautiful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBeautifulBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so after a break it names the child that was not
    // found.
    missingId: {
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.ivPic;
      RoundedImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.llTagContainer;
      LinearLayout llTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTagContainer == null) {
        break missingId;
      }

      id = R.id.tvName;
      FZTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemSearchBeautifulBinding((FrameLayout) rootView, flRoot, ivPic, llRoot,
          llTagContainer, tvName);
    }
    // Reached only through a break. For example, a tree that lacks llTagContainer passes the ivPic
    // and llRoot checks and arrives here with id equal to R.id.llTagContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
