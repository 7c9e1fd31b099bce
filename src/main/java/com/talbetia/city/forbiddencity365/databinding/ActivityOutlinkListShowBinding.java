/*
 * Holds typed references to the views of the activity_outlink_list_show layout, including a
 * refresh layout, a recycler view, an empty-state group, and a title view, all under a
 * LinearLayout root. The two inflate overloads inflate the layout detached, attach it only on
 * request, and then hand the root to bind. bind resolves the IDs in a fixed order. It either
 * returns an object whose final fields are all non-null, or throws NullPointerException naming the
 * first missing ID.
 */
package com.talbetia.city.forbiddencity365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.widget.BaseTitle;
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityOutlinkListShowBinding implements ViewBinding {
  /**
   * Root of the bound tree. Unlike some other layouts, no field aliases it, and getRoot is the
   * only way to reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  /**
   * A LinearLayout child found by ID beneath the root. It is a different object from the root,
   * even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvBeautiful;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final BaseTitle title;

  @NonNull
  public final FZTextView tvBottom;

  @NonNull
  public final FZTextView tvTip;

  /**
   * Private, so instances come only from bind, which passes the root cast to LinearLayout along
   * with the seven checked children.
   */
  private ActivityOutlinkListShowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEmpty, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView rvBeautiful, @NonNull SmartRefreshLayout srl,
      @NonNull BaseTitle title, @NonNull FZTextView tvBottom, @NonNull FZTextView tvTip) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.llEmpty = llEmpty;
    this.rvBeautiful = rvBeautiful;
    this.srl = srl;
    this.title = title;
    this.tvBottom = tvBottom;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOutlinkListShowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params and no attachment. The caller must place getRoot() in a
    // window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutlinkListShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation. With true, inflate would return the parent, and bind
    // would search the parent's tree instead of this layout's root.
    View root = inflater.inflate(R.layout.activity_outlink_list_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutlinkListShowBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // bind stops at the first lookup that returns null. id then still holds that ID, which is used
    // after the block to build the error message. Later views are never looked up.
    missingId: {
      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rvBeautiful;
      RecyclerView rvBeautiful = ViewBindings.findChildViewById(rootView, id);
      if (rvBeautiful == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.title;
      BaseTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvBottom;
      FZTextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tvTip;
      FZTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed. If the root is not a LinearLayout, the
      // call throws ClassCastException instead of the missing-view NullPointerException.
      return new ActivityOutlinkListShowBinding((LinearLayout) rootView, ivEmpty, llEmpty,
          rvBeautiful, srl, title, tvBottom, tvTip);
    }
    // getResourceName converts the integer ID into a package:type/entry string. For example, a
    // missing tvTip would produce a name ending in id/tvTip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
