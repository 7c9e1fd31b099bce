/*
 * Binds item_search_menu, whose root is a LinearLayout holding a name text and a line view.
 * inflate creates the tree and defers to bind, which finds both children by id and fails with a
 * NullPointerException naming the first one it cannot find.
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

public final class ItemSearchMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FZTextView tvName;

  /**
   * Declared as plain View, so any widget type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  private ItemSearchMenuBinding(@NonNull LinearLayout rootView, @NonNull FZTextView tvName,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only serves to build layout params unless attachToParent is true, in which case
   * parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ItemSearchMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // After a break, id names the child that was not found; tvName is checked before vLine, so if
    // both are missing, tvName is reported.
    missingId: {
      id = R.id.tvName;
      FZTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed, so a wrong root type
      // surfaces as ClassCastException here.
      return new ItemSearchMenuBinding((LinearLayout) rootView, tvName, vLine);
    }
    // Example: a tree with tvName but no vLine reaches this line with id equal to R.id.vLine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
