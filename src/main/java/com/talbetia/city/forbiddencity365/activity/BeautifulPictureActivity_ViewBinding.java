/*
 * Connects views from an inflated layout to a BeautifulPictureActivity and sends clicks on four of
 * them to the activity's single onClick(View). The constructor looks each view up by id under a
 * source root, stores it in the activity's fields and attaches listeners. unbind() later nulls
 * those fields and detaches the listeners, and calling it a second time throws.
 */
package com.talbetia.city.forbiddencity365.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.widgets.font.HYTV;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BeautifulPictureActivity_ViewBinding implements Unbinder {
  private BeautifulPictureActivity target;

  /**
   * Views that carry a listener are kept here as well, so unbind() can still detach them after the
   * matching activity fields are nulled.
   */
  private View tvAllView;

  private View llAreaView;

  private View llSeasonView;

  private View clickView;

  public BeautifulPictureActivity_ViewBinding(BeautifulPictureActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BeautifulPictureActivity_ViewBinding(final BeautifulPictureActivity target, View source) {
    this.target = target;

    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
    target.sRefresh = Utils.findRequiredViewAsType(source, R.id.s_refresh, "field 'sRefresh'", SmartRefreshLayout.class);
    target.locationView = Utils.findRequiredView(source, R.id.location_view, "field 'locationView'");
    target.locationView1 = Utils.findRequiredView(source, R.id.location_view_1, "field 'locationView1'");
    // One lookup serves both the field and the click handler, and castView then checks that the
    // view is an HYTV.
    View view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", HYTV.class);
    tvAllView = view;
    // The debouncing listener ignores clicks that arrive while an earlier one is still being
    // handled. onClick must tell the four senders apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", HYTV.class);
    view = Utils.findRequiredView(source, R.id.ll_area, "field 'llArea' and method 'onClick'");
    target.llArea = Utils.castView(view, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    llAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSeason = Utils.findRequiredViewAsType(source, R.id.tv_season, "field 'tvSeason'", HYTV.class);
    view = Utils.findRequiredView(source, R.id.ll_season, "field 'llSeason' and method 'onClick'");
    target.llSeason = Utils.castView(view, R.id.ll_season, "field 'llSeason'", LinearLayout.class);
    llSeasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageArea = Utils.findRequiredViewAsType(source, R.id.image_area, "field 'imageArea'", ImageView.class);
    target.imageSeason = Utils.findRequiredViewAsType(source, R.id.image_season, "field 'imageSeason'", ImageView.class);
    // click_view gets only a listener and no activity field, so clickView holds the only reference
    // to it.
    view = Utils.findRequiredView(source, R.id.click_view, "method 'onClick'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BeautifulPictureActivity target = this.target;
    // Because target is nulled just below, a second unbind() fails here instead of touching fields
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPicture = null;
    target.sRefresh = null;
    target.locationView = null;
    target.locationView1 = null;
    target.tvAll = null;
    target.tvArea = null;
    target.llArea = null;
    target.tvSeason = null;
    target.llSeason = null;
    target.imageArea = null;
    target.imageSeason = null;

    // Removing the listeners drops the anonymous classes' references to target, so the views no
    // longer keep the activity reachable.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    llAreaView.setOnClickListener(null);
    llAreaView = null;
    llSeasonView.setOnClickListener(null);
    llSeasonView = null;
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
