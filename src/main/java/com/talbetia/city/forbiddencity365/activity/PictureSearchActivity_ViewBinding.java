/*
 * Binds PictureSearchActivity's fields to views under a root view and routes three clickable views
 * to its onClick, which dispatches by id. The clear button is both a field and a click target, so
 * it is looked up once and cast. The cancel and delete views are only click targets and are kept
 * here so unbind can detach their listeners. unbind nulls every bound field and listener and
 * throws if it is called a second time.
 */
package com.talbetia.city.forbiddencity365.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.widgets.flowlayout.TagFlowLayout;

public class PictureSearchActivity_ViewBinding implements Unbinder {
  private PictureSearchActivity target;

  private View llClearView;

  private View tvCancelView;

  private View rlDeleteView;

  /**
   * Looks up views under the window's decor view, so the content layout must already be set.
   */
  public PictureSearchActivity_ViewBinding(PictureSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PictureSearchActivity_ViewBinding(final PictureSearchActivity target, View source) {
    this.target = target;

    View view;
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.historyFlowLayout = Utils.findRequiredViewAsType(source, R.id.history_flow_layout, "field 'historyFlowLayout'", TagFlowLayout.class);
    target.searchHistoryFlowLayout = Utils.findRequiredViewAsType(source, R.id.search_history_flow_layout, "field 'searchHistoryFlowLayout'", TagFlowLayout.class);
    // One lookup serves both the field and the listener, and the message names both uses for a
    // missing-view error.
    view = Utils.findRequiredView(source, R.id.ll_clear, "field 'll_clear' and method 'onClick'");
    target.ll_clear = Utils.castView(view, R.id.ll_clear, "field 'll_clear'", LinearLayout.class);
    llClearView = view;
    // The debouncing listener drops repeat taps that arrive before the previous one has settled,
    // so onClick does not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCommon = Utils.findRequiredViewAsType(source, R.id.llCommon, "field 'llCommon'", LinearLayout.class);
    target.flKeyword = Utils.findRequiredViewAsType(source, R.id.flKeyword, "field 'flKeyword'", FrameLayout.class);
    target.rvKeyword = Utils.findRequiredViewAsType(source, R.id.rvKeyword, "field 'rvKeyword'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_delete, "method 'onClick'");
    rlDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PictureSearchActivity target = this.target;
    // A second unbind is rejected instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearch = null;
    target.historyFlowLayout = null;
    target.searchHistoryFlowLayout = null;
    target.ll_clear = null;
    target.llCommon = null;
    target.flKeyword = null;
    target.rvKeyword = null;

    // Detaching the listeners drops their references to the activity.
    llClearView.setOnClickListener(null);
    llClearView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    rlDeleteView.setOnClickListener(null);
    rlDeleteView = null;
  }
}
