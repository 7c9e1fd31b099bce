/*
 * Wraps a card layout rooted in a LinearLayout with final references to its RecyclerView,
 * NormalTextView, FZTextView and plain View children. Inflation and checking are split: the
 * inflate overloads only create the view tree and bind does the checking, so an already inflated
 * view can be wrapped through bind alone. Either way, the constructor only receives views that
 * were all found.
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

public final class LayoutSearchBeautifulCardBinding implements ViewBinding {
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

  private LayoutSearchBeautifulCardBinding(@NonNull LinearLayout rootView,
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
  public static LayoutSearchBeautifulCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchBeautifulCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params, but attachment is left off so the inflater returns
    // the root; attachment, if requested, happens on the next line.
    View root = inflater.inflate(R.layout.layout_search_beautiful_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchBeautifulCardBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Search order is rvList, tvMore, tvTip, vLine; the first absent one stops the block.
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

      return new LayoutSearchBeautifulCardBinding((LinearLayout) rootView, rvList, tvMore, tvTip,
          vLine);
    }
    // Example: with rvList and tvMore present and tvTip absent, id was last assigned R.id.tvTip,
    // so its resource name goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
