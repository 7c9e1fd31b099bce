/*
 * Binds the recommend-answer dialog layout, whose RelativeLayout root holds one required
 * AnswerDayView found by ID. inflate delegates to bind, which either finds that view or throws a
 * NullPointerException naming its ID. The root is exposed both through getRoot and as rlRoot.
 */
package com.talbetia.city.forbiddencity365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.widget.answerpart.AnswerDayView;

public final class LayoutRecommendAnswerDialogBinding implements ViewBinding {
  /**
   * Same object as rlRoot; returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AnswerDayView adv;

  @NonNull
  public final RelativeLayout rlRoot;

  private LayoutRecommendAnswerDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AnswerDayView adv, @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.adv = adv;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecommendAnswerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecommendAnswerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the parent only supplies layout params; the manual addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.layout_recommend_answer_dialog, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecommendAnswerDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The only lookup; if it fails, id still holds R.id.adv for the error message.
      id = R.id.adv;
      AnswerDayView adv = ViewBindings.findChildViewById(rootView, id);
      if (adv == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the inflated root is not a RelativeLayout.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      return new LayoutRecommendAnswerDialogBinding((RelativeLayout) rootView, adv, rlRoot);
    }
    // Reached only when adv is missing, so the message always names the adv ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
