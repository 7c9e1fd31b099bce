/*
 * Holds typed references to the RecyclerView, NormalTextView, FZTextView and plain View inside a
 * card layout whose root is a LinearLayout. Callers get an instance from either inflate overload
 * or from bind on an existing view. Every path ends in bind, which finds the four children once
 * and passes them, with the cast root, to the private constructor.
 */
package com.talbetia.city.forbiddencity365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView;
import com.talbetia.city.forbiddencity365.widget.tvs.NormalTextView;

public final class LayoutSearchArticleCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final NormalTextView tvMore;

  @NonNull
  public final FZTextView tvTip;

  @NonNull
  public final View vLine;

  private LayoutSearchArticleCardBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList, @NonNull NormalTextView tvMore, @NonNull FZTextView tvTip,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvMore = tvMore;
    this.tvTip = tvTip;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchArticleCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the caller must add getRoot to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchArticleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_article_card, parent, false);
    // attachToParent true with a null parent fails here, because addView is invoked on the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchArticleCardBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup exits the block early, so later children are not searched and id names
    // the first gap.
    missingId: {
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvMore;
      NormalTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvTip;
      FZTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all four lookups succeed, so a wrong root type
      // shows up as ClassCastException rather than as the missing-view message.
      return new LayoutSearchArticleCardBinding((LinearLayout) rootView, rvList, tvMore, tvTip,
          vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
