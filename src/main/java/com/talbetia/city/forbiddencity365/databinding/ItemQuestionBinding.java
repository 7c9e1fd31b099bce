/*
 * Wraps the item_question layout, a FrameLayout that holds one QuestionCard, so the card is
 * reached through the qc field. Inflation produces the tree, and bind finds the card by id and
 * casts the root. It then returns the binding or throws a NullPointerException naming the missing
 * id.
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
import com.talbetia.city.forbiddencity365.widget.answerpart.QuestionCard;

public final class ItemQuestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Required child; a binding is never built without it.
   */
  @NonNull
  public final QuestionCard qc;

  private ItemQuestionBinding(@NonNull FrameLayout rootView, @NonNull QuestionCard qc) {
    this.rootView = rootView;
    this.qc = qc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given, so the parent only supplies layout parameters
    // and the addView below does the attaching.
    View root = inflater.inflate(R.layout.item_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.qc;
      QuestionCard qc = ViewBindings.findChildViewById(rootView, id);
      if (qc == null) {
        break missingId;
      }

      // The root cast here throws ClassCastException if the root is not a FrameLayout, which is
      // checked only after the card lookup has succeeded.
      return new ItemQuestionBinding((FrameLayout) rootView, qc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
