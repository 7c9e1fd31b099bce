/*
 * Wires PictureDetailActivity's views and click handlers from a layout root, and undoes that
 * wiring on unbind. The constructor looks up four views into the activity's fields. It then
 * attaches debounced listeners to the back view and the share view, and both call the activity's
 * single onClick, which has to tell them apart by view id. The two views that carry listeners are
 * kept in fields so unbind can detach them, and unbind may succeed only once per binding.
 */
package com.talbetia.city.forbiddencity365.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.widgets.font.HYTV;
import com.youth.banner.Banner;

public class PictureDetailActivity_ViewBinding implements Unbinder {
  private PictureDetailActivity target;

  private View bgBackView;

  private View imageShareView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public PictureDetailActivity_ViewBinding(PictureDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PictureDetailActivity_ViewBinding(final PictureDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhotographerName = Utils.findRequiredViewAsType(source, R.id.tv_photographerName, "field 'tvPhotographerName'", HYTV.class);
    target.tvPhotoAddress = Utils.findRequiredViewAsType(source, R.id.tv_photoAddress, "field 'tvPhotoAddress'", HYTV.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.flCover = Utils.findRequiredViewAsType(source, R.id.flCover, "field 'flCover'", FrameLayout.class);
    // The description string is only used in the error raised when this id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.bg_back, "method 'onClick'");
    bgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_share, "method 'onClick'");
    imageShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PictureDetailActivity target = this.target;
    // A second unbind fails here instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhotographerName = null;
    target.tvPhotoAddress = null;
    target.banner = null;
    target.flCover = null;

    // Removing the listeners drops the references the anonymous listeners hold to the activity.
    bgBackView.setOnClickListener(null);
    bgBackView = null;
    imageShareView.setOnClickListener(null);
    imageShareView = null;
  }
}
