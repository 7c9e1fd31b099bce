/*
 * Wraps the activity_beautiful_list_show layout in a holder of seven typed child views plus its
 * LinearLayout root. The one-argument inflate builds a detached tree, and the three-argument form
 * can also attach it to a parent. Both end in bind, which resolves the ids in a fixed order and
 * either returns a complete holder or throws. Fields are set once in the private constructor and
 * never reassigned.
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

public final class ActivityBeautifulListShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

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

  private ActivityBeautifulListShowBinding(@NonNull LinearLayout rootView,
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
  public static ActivityBeautifulListShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root's own layout params are not resolved against a
    // container, and the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeautifulListShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_beautiful_list_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeautifulListShowBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by its resource name.
    int id;
    // The labeled block gives every failed lookup one exit: a break skips straight to the error
    // path with id still holding the failing id. For example, if ivEmpty and llEmpty are found but
    // rvBeautiful is not, the message names rvBeautiful and the remaining four ids are never
    // looked up.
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

      // The cast assumes the layout's root is a LinearLayout; a tree with any other root type
      // throws ClassCastException here even though every child was found.
      return new ActivityBeautifulListShowBinding((LinearLayout) rootView, ivEmpty, llEmpty,
          rvBeautiful, srl, title, tvBottom, tvTip);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
