/*
 * Binds the item_question_list_view1 layout, a FrameLayout root with a single DoublePage child
 * kept in dp. The inflate overloads build the view tree and pass it to bind. bind resolves dp by
 * id and returns the binding, or throws a NullPointerException with the resource name when dp is
 * absent.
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
import com.talbetia.city.forbiddencity365.widget.answerpart.DoublePage;

public final class ItemQuestionListView1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DoublePage dp;

  /**
   * Reachable only from bind, so dp is always the child that was found.
   */
  private ItemQuestionListView1Binding(@NonNull FrameLayout rootView, @NonNull DoublePage dp) {
    this.rootView = rootView;
    this.dp = dp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionListView1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionListView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then attaches explicitly below if asked; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_question_list_view1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionListView1Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.dp;
      DoublePage dp = ViewBindings.findChildViewById(rootView, id);
      if (dp == null) {
        break missingId;
      }

      return new ItemQuestionListView1Binding((FrameLayout) rootView, dp);
    }
    // id can only hold R.id.dp here, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
