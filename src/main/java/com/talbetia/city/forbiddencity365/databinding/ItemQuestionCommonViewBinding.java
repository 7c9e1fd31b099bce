/*
 * Gives typed access to the seven child views of the item_question_common_view layout, whose root
 * is a FrameLayout. The children are a NestedScrollView, a RecyclerView, two FZTextView labels,
 * two NormalTextView labels and a ViewPager2. bind looks each one up by id in a fixed order and
 * stops at the first missing view, so the exception names the earliest absent id in that order.
 * Both inflate overloads create the tree and delegate to bind, which is also the entry point for a
 * view that is already inflated. A binding built here holds all seven references, none of them
 * null.
 */
package com.talbetia.city.forbiddencity365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView;
import com.talbetia.city.forbiddencity365.widget.tvs.NormalTextView;

public final class ItemQuestionCommonViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView rvMedalList;

  @NonNull
  public final FZTextView tvBadgeDesc;

  @NonNull
  public final FZTextView tvBadgeType;

  @NonNull
  public final NormalTextView tvRule;

  @NonNull
  public final NormalTextView tvStart;

  @NonNull
  public final ViewPager2 vp2Large;

  /**
   * Private, and takes the views in the same order that bind looks them up.
   */
  private ItemQuestionCommonViewBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView nsv, @NonNull RecyclerView rvMedalList,
      @NonNull FZTextView tvBadgeDesc, @NonNull FZTextView tvBadgeType,
      @NonNull NormalTextView tvRule, @NonNull NormalTextView tvStart,
      @NonNull ViewPager2 vp2Large) {
    this.rootView = rootView;
    this.nsv = nsv;
    this.rvMedalList = rvMedalList;
    this.tvBadgeDesc = tvBadgeDesc;
    this.tvBadgeType = tvBadgeType;
    this.tvRule = tvRule;
    this.tvStart = tvStart;
    this.vp2Large = vp2Large;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionCommonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionCommonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters. When attachToParent is true, the root
    // is added explicitly, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_question_common_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionCommonViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    // id is reassigned before each lookup so that, on a break, it holds exactly the id that
    // failed.
    missingId: {
      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      // If nsv and rvMedalList were both missing, only nsv would be named, because the first
      // failed check ends the block.
      id = R.id.rvMedalList;
      RecyclerView rvMedalList = ViewBindings.findChildViewById(rootView, id);
      if (rvMedalList == null) {
        break missingId;
      }

      id = R.id.tvBadgeDesc;
      FZTextView tvBadgeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeDesc == null) {
        break missingId;
      }

      id = R.id.tvBadgeType;
      FZTextView tvBadgeType = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeType == null) {
        break missingId;
      }

      id = R.id.tvRule;
      NormalTextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tvStart;
      NormalTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // Last check: reaching the return below means all seven views were found.
      id = R.id.vp2Large;
      ViewPager2 vp2Large = ViewBindings.findChildViewById(rootView, id);
      if (vp2Large == null) {
        break missingId;
      }

      return new ItemQuestionCommonViewBinding((FrameLayout) rootView, nsv, rvMedalList,
          tvBadgeDesc, tvBadgeType, tvRule, tvStart, vp2Large);
    }
    // getResourceName turns the numeric id into its package:type/name form; for example, the name
    // ends in id/vp2Large when only the pager is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
