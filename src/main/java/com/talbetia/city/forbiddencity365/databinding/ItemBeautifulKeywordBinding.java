/*
 * Wraps one item_beautiful_keyword tree, a FrameLayout root exposed both through getRoot and as
 * flRoot, plus the tvKeyword text view that bind requires to be present.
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
import com.talbetia.city.forbiddencity365.widget.tvs.NormalTextView;

/**
 * Holds a type-safe handle to views within the {@code item_beautiful_keyword} layout resource.
 */
public final class ItemBeautifulKeywordBinding implements ViewBinding {
  /**
   * Same view as flRoot; bind fills both from one argument.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final NormalTextView tvKeyword;

  private ItemBeautifulKeywordBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRoot, @NonNull NormalTextView tvKeyword) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.tvKeyword = tvKeyword;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBeautifulKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeautifulKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_beautiful_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBeautifulKeywordBinding bind(@NonNull View rootView) {
    // flRoot is the root itself, cast before the labeled block, so a root that is not a
    // FrameLayout throws ClassCastException before tvKeyword is even searched for.
    FrameLayout flRoot = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.tvKeyword;
      // Searches the root's descendants, not the root, so the id must sit on a child view.
      NormalTextView tvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyword == null) {
        break missingId;
      }

      return new ItemBeautifulKeywordBinding((FrameLayout) rootView, flRoot, tvKeyword);
    }
    // Reached only on a break, turning the unresolved id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
