/*
 * Gives callers references to the five image views, llRoot and the two text views of one
 * item_answer_main_hot tree. Either inflate overload creates the tree and passes its root to bind,
 * which can also be called on a tree inflated elsewhere. bind finds each child by id and builds
 * the binding only when all of them are present, so every field of a returned instance is set.
 */
package com.talbetia.city.forbiddencity365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView;
import com.talbetia.city.forbiddencity365.widget.tvs.NormalTextView;

import www.linwg.org.lib.LCardView;

/**
 * Holds a type-safe handle to views within the {@code item_answer_main_hot} layout resource.
 */
public final class ItemAnswerMainHotBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LCardView only after all eight children are found,
   * so a root of another type fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  private final LCardView rootView;

  @NonNull
  public final ImageView iv360;

  @NonNull
  public final ImageView ivArticle;

  @NonNull
  public final ImageView ivMiniMap;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Found among the root's descendants by its own id, so it is a different view from getRoot().
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final NormalTextView tvRoadName;

  @NonNull
  public final FZTextView tvTitle;

  private ItemAnswerMainHotBinding(@NonNull LCardView rootView, @NonNull ImageView iv360,
      @NonNull ImageView ivArticle, @NonNull ImageView ivMiniMap, @NonNull ImageView ivPic,
      @NonNull ImageView ivPlay, @NonNull LinearLayout llRoot,
      @NonNull NormalTextView tvRoadName, @NonNull FZTextView tvTitle) {
    this.rootView = rootView;
    this.iv360 = iv360;
    this.ivArticle = ivArticle;
    this.ivMiniMap = ivMiniMap;
    this.ivPic = ivPic;
    this.ivPlay = ivPlay;
    this.llRoot = llRoot;
    this.tvRoadName = tvRoadName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerMainHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerMainHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view afterwards, because attach true would return
    // the parent instead of the layout root that bind needs. Passing parent still sizes the root's
    // layout params for it.
    View root = inflater.inflate(R.layout.item_answer_main_hot, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerMainHotBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before searching, so breaking out of this block leaves id set to the
    // first missing view. Views are checked in order from iv360 to tvTitle.
    missingId: {
      id = R.id.iv360;
      ImageView iv360 = ViewBindings.findChildViewById(rootView, id);
      if (iv360 == null) {
        break missingId;
      }

      id = R.id.ivArticle;
      ImageView ivArticle = ViewBindings.findChildViewById(rootView, id);
      if (ivArticle == null) {
        break missingId;
      }

      id = R.id.ivMiniMap;
      ImageView ivMiniMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMiniMap == null) {
        break missingId;
      }

      id = R.id.ivPic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tvRoadName;
      NormalTextView tvRoadName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoadName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FZTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemAnswerMainHotBinding((LCardView) rootView, iv360, ivArticle, ivMiniMap, ivPic,
          ivPlay, llRoot, tvRoadName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
