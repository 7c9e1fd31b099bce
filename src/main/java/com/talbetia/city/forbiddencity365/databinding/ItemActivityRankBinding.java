/*
 * Gives typed access to one row of the item_activity_rank layout: three FZTextView children, a
 * plain View, and the FrameLayout root. The inflate overloads build the layout and pass it to
 * bind, which looks up each child by id and throws a NullPointerException naming the first absent
 * one. The root is exposed twice, as getRoot and as flRoot.
 */
package com.talbetia.city.forbiddencity365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView;

public final class ItemActivityRankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the root itself, not a child; bind assigns it from rootView, so flRoot == getRoot().
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final FZTextView tvIndex;

  @NonNull
  public final FZTextView tvName;

  @NonNull
  public final FZTextView tvPhone;

  @NonNull
  public final View vLine;

  private ItemActivityRankBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull FZTextView tvIndex, @NonNull FZTextView tvName, @NonNull FZTextView tvPhone,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.tvIndex = tvIndex;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_activity_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityRankBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // The root needs no lookup, because findChildViewById searches only below rootView, but this
      // cast fails with ClassCastException if the row's top element is not a FrameLayout.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.tvIndex;
      FZTextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvName;
      FZTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      FZTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // rootView is cast again here and passed both as the root and as flRoot, so both fields
      // refer to one object.
      return new ItemActivityRankBinding((FrameLayout) rootView, flRoot, tvIndex, tvName, tvPhone,
          vLine);
    }
    // Example: if tvIndex and tvName are found but tvPhone is absent, id is R.id.tvPhone and its
    // resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
