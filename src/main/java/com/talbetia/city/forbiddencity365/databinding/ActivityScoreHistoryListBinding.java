/*
 * Holds typed references to the views of the activity_score_history_list layout, under a
 * LinearLayout root. The layout includes a refresh layout, a recycler view, a progress bar, an
 * image view, a title view, four text views, and a plain View. inflate builds the tree detached,
 * attaches it if asked, and passes the root to bind. bind resolves each ID in a fixed order and
 * throws on the first missing one. Any returned instance therefore has all ten children set and
 * final.
 */
package com.talbetia.city.forbiddencity365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.widget.BaseTitle;
import com.talbetia.city.forbiddencity365.widget.tvs.BoldTextView;
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView;
import com.talbetia.city.forbiddencity365.widget.tvs.RegularTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityScoreHistoryListBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot. No public field refers to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivScore;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final BaseTitle title;

  @NonNull
  public final RegularTextView tvMax;

  @NonNull
  public final BoldTextView tvProgress;

  @NonNull
  public final FZTextView tvScore;

  @NonNull
  public final FZTextView tvScoreTitle;

  /**
   * Typed only as View, so bind accepts any view class under this ID.
   */
  @NonNull
  public final View vLine;

  /**
   * Private, so only bind creates instances, always with views it has already checked for null.
   */
  private ActivityScoreHistoryListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivScore, @NonNull ProgressBar pb, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout srl, @NonNull BaseTitle title, @NonNull RegularTextView tvMax,
      @NonNull BoldTextView tvProgress, @NonNull FZTextView tvScore,
      @NonNull FZTextView tvScoreTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivScore = ivScore;
    this.pb = pb;
    this.rvList = rvList;
    this.srl = srl;
    this.title = title;
    this.tvMax = tvMax;
    this.tvProgress = tvProgress;
    this.tvScore = tvScore;
    this.tvScoreTitle = tvScoreTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScoreHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root starts without container layout params. The
    // caller must add it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScoreHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation. Attaching there would make inflate return the
    // parent, and bind would then search the parent. When a parent is given, it still supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_score_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScoreHistoryListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Once a lookup returns null, control leaves this block with id still holding that ID. The
    // return below is skipped and the code after the block throws. Lookups stop at the first miss,
    // so only one missing view is reported per call.
    missingId: {
      id = R.id.ivScore;
      ImageView ivScore = ViewBindings.findChildViewById(rootView, id);
      if (ivScore == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.title;
      BaseTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvMax;
      RegularTextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      BoldTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvScore;
      FZTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvScoreTitle;
      FZTextView tvScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTitle == null) {
        break missingId;
      }

      id = R.id.vLine;
      // Declared as plain View, so unlike the lookups above, this one cannot fail a type cast. Any
      // view with this ID is accepted.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root cast happens last. A root that is not a LinearLayout throws ClassCastException
      // here, after all ten lookups have succeeded.
      return new ActivityScoreHistoryListBinding((LinearLayout) rootView, ivScore, pb, rvList, srl,
          title, tvMax, tvProgress, tvScore, tvScoreTitle, vLine);
    }
    // getResourceName maps the integer ID to its package:type/entry name. For example, a missing
    // vLine produces a message ending in id/vLine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
