/*
 * Wraps one item_answer_question tree, a FrameLayout root with a single required ivQuestion image
 * view; the inflate overloads create the tree and bind checks for that view before building the
 * binding.
 */
package com.talbetia.city.forbiddencity365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetia.city.forbiddencity365.R;

/**
 * Holds a type-safe handle to views within the {@code item_answer_question} layout resource.
 */
public final class ItemAnswerQuestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivQuestion;

  private ItemAnswerQuestionBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivQuestion) {
    this.rootView = rootView;
    this.ivQuestion = ivQuestion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is left detached and its layout params are not sized for any
   * container.
   */
  @NonNull
  public static ItemAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_answer_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerQuestionBinding bind(@NonNull View rootView) {
    int id;
    // If ivQuestion is absent, the block is left with id still set to its id, and the code after
    // the block throws with that resource name. The FrameLayout cast happens only once the lookup
    // has succeeded.
    missingId: {
      id = R.id.ivQuestion;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      return new ItemAnswerQuestionBinding((FrameLayout) rootView, ivQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
