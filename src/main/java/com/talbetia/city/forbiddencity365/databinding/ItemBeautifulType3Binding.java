/*
 * Binds the item_beautiful_type3 layout, a LinearLayout root holding an ImageView and a
 * RecyclerView. The inflate overloads create the tree and pass it to bind. bind looks up ivPic,
 * casts the root into llHotRoot, then looks up rvKeyword. It either returns the binding or throws
 * naming the first missing child. bind only locates the RecyclerView; no adapter or layout manager
 * is set here, so callers supply them.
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

public final class ItemBeautifulType3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPic;

  /**
   * The root itself, identical to what getRoot returns.
   */
  @NonNull
  public final LinearLayout llHotRoot;

  @NonNull
  public final RecyclerView rvKeyword;

  private ItemBeautifulType3Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivPic,
      @NonNull LinearLayout llHotRoot, @NonNull RecyclerView rvKeyword) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.llHotRoot = llHotRoot;
    this.rvKeyword = rvKeyword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBeautifulType3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeautifulType3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the inflater never attaches, and attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_beautiful_type3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBeautifulType3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivPic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // A cast, not a lookup: it runs after ivPic is found and throws ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout llHotRoot = (LinearLayout) rootView;

      id = R.id.rvKeyword;
      RecyclerView rvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (rvKeyword == null) {
        break missingId;
      }

      return new ItemBeautifulType3Binding((LinearLayout) rootView, ivPic, llHotRoot, rvKeyword);
    }
    // With ivPic present and rvKeyword missing, id is R.id.rvKeyword here, and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
