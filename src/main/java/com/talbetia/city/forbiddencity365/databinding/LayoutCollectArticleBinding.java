/*
 * Binds a layout with a LinearLayout root that contains two image views, a NormalTextView and an
 * FZTextView. inflate builds the tree and passes its root to bind. bind looks up all four children
 * before touching the root type and throws on the first one missing. On success, it returns an
 * instance holding the root and all four children. Unlike several sibling bindings, this one
 * exposes no public field for the root; callers reach it only through getRoot.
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

public final class LayoutCollectArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMiniMap;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final NormalTextView tvRoadName;

  @NonNull
  public final FZTextView tvTitle;

  private LayoutCollectArticleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMiniMap, @NonNull ImageView ivPic,
      @NonNull NormalTextView tvRoadName, @NonNull FZTextView tvTitle) {
    this.rootView = rootView;
    this.ivMiniMap = ivMiniMap;
    this.ivPic = ivPic;
    this.tvRoadName = tvRoadName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCollectArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCollectArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added with addView after inflating, so parent must
    // be non-null. With false, the parent only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.layout_collect_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCollectArticleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the order ivMiniMap, ivPic, tvRoadName, tvTitle, and the first null stops
      // the sequence.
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

      // The root is cast only after all four lookups succeed. So a tree with a missing child
      // throws the missing-view exception, even if its root is also not a LinearLayout.
      return new LayoutCollectArticleBinding((LinearLayout) rootView, ivMiniMap, ivPic, tvRoadName,
          tvTitle);
    }
    // For example, if ivPic and tvTitle are both missing, the message names ivPic, because its
    // lookup breaks out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
