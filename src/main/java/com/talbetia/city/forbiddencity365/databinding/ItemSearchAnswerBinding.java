/*
 * Binds the views of the item_search_answer layout to typed fields, reached through the inflate
 * overloads or directly through bind. The root is cast to FrameLayout and exposed both through
 * getRoot and as flRoot, which are the same object. Only one child, tvContent, is looked up by id,
 * and bind throws if it is absent.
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

public final class ItemSearchAnswerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView; bind takes it from the root and never searches for it.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final FZTextView tvContent;

  private ItemSearchAnswerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull FZTextView tvContent) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens separately so the inflated root is
    // what gets bound.
    View root = inflater.inflate(R.layout.item_search_answer, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchAnswerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The cast comes before any id is assigned, so a root that is not a FrameLayout throws
      // ClassCastException rather than the missing-view exception.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.tvContent;
      FZTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemSearchAnswerBinding((FrameLayout) rootView, flRoot, tvContent);
    }
    // tvContent is the only lookup, so this message always names it, ending in id/tvContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
