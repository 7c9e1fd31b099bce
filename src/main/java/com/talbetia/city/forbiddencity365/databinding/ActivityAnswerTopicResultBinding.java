package com.talbetia.city.forbiddencity365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.widget.BaseTitle;
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView;

/**
 * Holds the views of activity_answer_topic_result: llRank holds the rank text and list,
 * llActivityResult the finish text, the message and the back button. Only bind creates instances,
 * and it does so only after all eight views are found, so no field is ever null.
 */
public final class ActivityAnswerTopicResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llActivityResult;

  @NonNull
  public final LinearLayout llRank;

  @NonNull
  public final RecyclerView rvRank;

  @NonNull
  public final BaseTitle title;

  @NonNull
  public final FZTextView tvActivityFinishText;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final FZTextView tvRankText;

  private ActivityAnswerTopicResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llActivityResult, @NonNull LinearLayout llRank,
      @NonNull RecyclerView rvRank, @NonNull BaseTitle title,
      @NonNull FZTextView tvActivityFinishText, @NonNull TextView tvBack, @NonNull TextView tvMsg,
      @NonNull FZTextView tvRankText) {
    this.rootView = rootView;
    this.llActivityResult = llActivityResult;
    this.llRank = llRank;
    this.rvRank = rvRank;
    this.title = title;
    this.tvActivityFinishText = tvActivityFinishText;
    this.tvBack = tvBack;
    this.tvMsg = tvMsg;
    this.tvRankText = tvRankText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnswerTopicResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerTopicResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params, while
    // attaching stays under the check below.
    View root = inflater.inflate(R.layout.activity_answer_topic_result, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnswerTopicResultBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by its resource name.
    int id;
    // The first missing view ends the search, and later ids are not checked.
    missingId: {
      id = R.id.llActivityResult;
      LinearLayout llActivityResult = ViewBindings.findChildViewById(rootView, id);
      if (llActivityResult == null) {
        break missingId;
      }

      id = R.id.llRank;
      LinearLayout llRank = ViewBindings.findChildViewById(rootView, id);
      if (llRank == null) {
        break missingId;
      }

      id = R.id.rvRank;
      RecyclerView rvRank = ViewBindings.findChildViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      id = R.id.title;
      BaseTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvActivityFinishText;
      FZTextView tvActivityFinishText = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityFinishText == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvRankText;
      FZTextView tvRankText = ViewBindings.findChildViewById(rootView, id);
      if (tvRankText == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new ActivityAnswerTopicResultBinding((LinearLayout) rootView, llActivityResult, llRank,
          rvRank, title, tvActivityFinishText, tvBack, tvMsg, tvRankText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
