/*
 * Provides typed access to the item_question_list_view layout, a FrameLayout whose only bound
 * child is the ViewPager2 stored in vp2. The tree may come from an inflate overload or from the
 * caller. Either way, bind finds the pager by id, casts the root, and returns the binding or
 * throws naming the missing id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.talbetia.city.forbiddencity365.R;

public final class ItemQuestionListViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Never null in a constructed binding, because bind throws before construction when the pager is
   * absent.
   */
  @NonNull
  public final ViewPager2 vp2;

  private ItemQuestionListViewBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching is a separate step that runs
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_question_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionListViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout, even though the pager was
      // found.
      return new ItemQuestionListViewBinding((FrameLayout) rootView, vp2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
