/*
 * Gives typed access to the views of the layout_answer_rank layout. inflate builds the view tree
 * from that resource and passes its root to bind, which finds the four required children by id and
 * wraps them with the root in one binding. bind can also be used on a tree that was inflated
 * elsewhere. Callers reach the root through getRoot and the children through the public final
 * fields.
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
import com.talbetia.city.forbiddencity365.widget.tvs.MediumTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class LayoutAnswerRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final FZTextView tvDays;

  @NonNull
  public final FZTextView tvName;

  @NonNull
  public final MediumTextView tvRank;

  /**
   * Private, so instances come only from bind, which has already checked every child for null.
   */
  private LayoutAnswerRankBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView ivHead,
      @NonNull FZTextView tvDays, @NonNull FZTextView tvName, @NonNull MediumTextView tvRank) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvDays = tvDays;
    this.tvName = tvName;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnswerRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnswerRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching. Attaching is done below instead, so bind runs on the same detached tree in both
    // cases.
    View root = inflater.inflate(R.layout.layout_answer_rank, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnswerRankBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first missing view. If
    // tvName and tvRank are both absent, the message names tvName.
    missingId: {
      id = R.id.ivHead;
      RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tvDays;
      FZTextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tvName;
      FZTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRank;
      MediumTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutAnswerRankBinding((LinearLayout) rootView, ivHead, tvDays, tvName, tvRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
