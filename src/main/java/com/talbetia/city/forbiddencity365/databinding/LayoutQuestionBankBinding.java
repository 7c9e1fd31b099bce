/*
 * Binds layout_question_bank: a FrameLayout root with the LinearLayout llMenu, the RecyclerViews
 * rvMenu and rvQuestionPoint, and the ViewPager2 rvQuestion. bind looks each up once in that
 * order, throwing with the name of the first one absent, and both inflate overloads end in bind.
 */
package com.talbetia.city.forbiddencity365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talbetia.city.forbiddencity365.R;

public final class LayoutQuestionBankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final ViewPager2 rvQuestion;

  @NonNull
  public final RecyclerView rvQuestionPoint;

  private LayoutQuestionBankBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llMenu,
      @NonNull RecyclerView rvMenu, @NonNull ViewPager2 rvQuestion,
      @NonNull RecyclerView rvQuestionPoint) {
    this.rootView = rootView;
    this.llMenu = llMenu;
    this.rvMenu = rvMenu;
    this.rvQuestion = rvQuestion;
    this.rvQuestionPoint = rvQuestionPoint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuestionBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuestionBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params; attachToRoot stays false so the inflated root,
    // not parent, comes back for bind.
    View root = inflater.inflate(R.layout.layout_question_bank, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuestionBankBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id so that a break leaves id pointing at the view that was not
    // found; e.g. if only rvQuestionPoint is absent, three lookups succeed and the message names
    // rvQuestionPoint.
    missingId: {
      id = R.id.llMenu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.rvMenu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.rvQuestion;
      ViewPager2 rvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestion == null) {
        break missingId;
      }

      id = R.id.rvQuestionPoint;
      RecyclerView rvQuestionPoint = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestionPoint == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, matching the @NonNull fields; the
      // cast fails for a non-FrameLayout root.
      return new LayoutQuestionBankBinding((FrameLayout) rootView, llMenu, rvMenu, rvQuestion,
          rvQuestionPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
