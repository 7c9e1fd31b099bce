/*
 * Binds the views of the item_search_building layout to typed fields. The inflate overloads create
 * the tree from that layout and pass its root to bind, which looks up six children by id in a
 * fixed order. The first missing child ends the lookups with a NullPointerException naming its
 * resource. The root is not searched for and has no field of its own beyond getRoot(); it is cast
 * to FrameLayout only when the binding is constructed.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemSearchBuildingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMiniMap;

  @NonNull
  public final RoundedImageView ivPic;

  @NonNull
  public final LinearLayout llRoad;

  /**
   * Unlike in the article and beautiful bindings, llRoot here is a child found by id, so it is a
   * different view from getRoot().
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final FZTextView tvName;

  @NonNull
  public final NormalTextView tvRoadName;

  private ItemSearchBuildingBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivMiniMap,
      @NonNull RoundedImageView ivPic, @NonNull LinearLayout llRoad, @NonNull LinearLayout llRoot,
      @NonNull FZTextView tvName, @NonNull NormalTextView tvRoadName) {
    this.rootView = rootView;
    this.ivMiniMap = ivMiniMap;
    this.ivPic = ivPic;
    this.llRoad = llRoad;
    this.llRoot = llRoot;
    this.tvName = tvName;
    this.tvRoadName = tvRoadName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attaching.
   */
  @NonNull
  public static ItemSearchBuildingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, addView is called on parent, so parent must be non-null in that
   * case; with false, the caller adds the returned root wherever it needs.
   */
  @NonNull
  public static ItemSearchBuildingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_building, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBuildingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every break leaves id set to the child whose lookup just returned null, which the code after
    // this block turns into a readable name.
    missingId: {
      id = R.id.ivMiniMap;
      ImageView ivMiniMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMiniMap == null) {
        break missingId;
      }

      id = R.id.ivPic;
      RoundedImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.llRoad;
      LinearLayout llRoad = ViewBindings.findChildViewById(rootView, id);
      if (llRoad == null) {
        break missingId;
      }

      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tvName;
      FZTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRoadName;
      NormalTextView tvRoadName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoadName == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups, so a tree with every child present but
      // a root that is not a FrameLayout fails with ClassCastException instead of the missing-view
      // error.
      return new ItemSearchBuildingBinding((FrameLayout) rootView, ivMiniMap, ivPic, llRoad, llRoot,
          tvName, tvRoadName);
    }
    // Example: if only tvRoadName is absent, the five earlier checks pass and id holds
    // R.id.tvRoadName when the name is resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
