/*
 * Wraps the views of the item_filter_tag_detail layout so callers reach them through typed fields
 * instead of repeated lookups. Both inflate overloads build the view tree and hand it to bind,
 * which casts the root, looks up the tag text view and stores all three references. bind can also
 * be called directly on a view that is already inflated.
 */
package com.talbetia.city.forbiddencity365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView;

/**
 * An instance exists only after bind has found every required view, so none of its fields is ever
 * null.
 */
public final class ItemFilterTagDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind fills this field by casting the root itself.
   */
  @NonNull
  public final LinearLayout llTagName;

  @NonNull
  public final FZTextView tvTagName;

  private ItemFilterTagDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTagName, @NonNull FZTextView tvTagName) {
    this.rootView = rootView;
    this.llTagName = llTagName;
    this.tvTagName = tvTagName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterTagDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterTagDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater take layout parameters from parent without attaching the
    // view; attaching happens below only when asked, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_filter_tag_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterTagDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // This cast runs before the lookup, so a root of the wrong type fails with
      // ClassCastException before any missing view is reported.
      LinearLayout llTagName = (LinearLayout) rootView;

      id = R.id.tvTagName;
      FZTextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      return new ItemFilterTagDetailBinding((LinearLayout) rootView, llTagName, tvTagName);
    }
    // For a layout without tvTagName, the message ends in the resource name, such as id/tvTagName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
