/*
 * Binds the layout_map_search_key_view tree, whose LinearLayout root is exposed both through
 * getRoot and as flRoot, together with flSearchListContainer, rvList, the SearchTitle search and
 * vBg. inflate always inflates detached and hands the root to bind, which checks the four children
 * in declaration order and throws on the first one absent.
 */
package com.talbetia.city.forbiddencity365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.widget.SearchTitle;

public final class LayoutMapSearchKeyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flRoot;

  @NonNull
  public final FrameLayout flSearchListContainer;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SearchTitle search;

  @NonNull
  public final View vBg;

  private LayoutMapSearchKeyViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flRoot, @NonNull FrameLayout flSearchListContainer,
      @NonNull RecyclerView rvList, @NonNull SearchTitle search, @NonNull View vBg) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.flSearchListContainer = flSearchListContainer;
    this.rvList = rvList;
    this.search = search;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapSearchKeyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapSearchKeyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_map_search_key_view, parent, false);
    // Adding after inflating gives the same result in both modes: bind always receives the
    // inflated root, never the parent, which is what LayoutInflater returns when attachToRoot is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapSearchKeyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // flRoot is the root itself, so it is cast rather than searched for; a root of another type
      // throws ClassCastException here, before any child lookup runs.
      LinearLayout flRoot = (LinearLayout) rootView;

      id = R.id.flSearchListContainer;
      FrameLayout flSearchListContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSearchListContainer == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.search;
      SearchTitle search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.vBg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      return new LayoutMapSearchKeyViewBinding((LinearLayout) rootView, flRoot,
          flSearchListContainer, rvList, search, vBg);
    }
    // Only reached through a break; getResourceName turns the stored id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
