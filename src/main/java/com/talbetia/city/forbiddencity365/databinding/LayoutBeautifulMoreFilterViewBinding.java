/*
 * Binds the more-filter layout to ten public fields. Its FrameLayout root holds tip frames, a top
 * menu, a close icon, a filter RecyclerView and several text views. Callers inflate through either
 * overload or pass an existing tree to bind, and both paths end in bind, which resolves all ten
 * children before constructing anything. The binding only holds references and sets nothing on
 * them, so listeners and adapters are attached by the caller through its fields.
 */
package com.talbetia.city.forbiddencity365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView;
import com.talbetia.city.forbiddencity365.widget.tvs.NormalTextView;

@SuppressWarnings("CanBeFinal")
public final class LayoutBeautifulMoreFilterViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flTip;

  @NonNull
  public final FrameLayout flTipRoot;

  @NonNull
  public final FrameLayout flTopMenu;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final FZTextView tvFilterText;

  @NonNull
  public final NormalTextView tvItem;

  @NonNull
  public final NormalTextView tvReset;

  @NonNull
  public final NormalTextView tvSure;

  /**
   * The parameters follow bind's lookup order and come in runs of the same type, such as three
   * FrameLayouts and three NormalTextViews. Swapping two of them would still compile.
   */
  private LayoutBeautifulMoreFilterViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flTip, @NonNull FrameLayout flTipRoot, @NonNull FrameLayout flTopMenu,
      @NonNull ImageView ivClose, @NonNull LinearLayout llRoot, @NonNull RecyclerView rvFilter,
      @NonNull FZTextView tvFilterText, @NonNull NormalTextView tvItem,
      @NonNull NormalTextView tvReset, @NonNull NormalTextView tvSure) {
    this.rootView = rootView;
    this.flTip = flTip;
    this.flTipRoot = flTipRoot;
    this.flTopMenu = flTopMenu;
    this.ivClose = ivClose;
    this.llRoot = llRoot;
    this.rvFilter = rvFilter;
    this.tvFilterText = tvFilterText;
    this.tvItem = tvItem;
    this.tvReset = tvReset;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBeautifulMoreFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBeautifulMoreFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent build LayoutParams for the root
    // without adding it. addView then attaches the root only when asked.
    View root = inflater.inflate(R.layout.layout_beautiful_more_filter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBeautifulMoreFilterViewBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the code after the labeled block can name the failing
    // view without tracking it separately.
    int id;
    missingId: {
      // Ten lookups run in order: flTip, flTipRoot, flTopMenu, ivClose, llRoot, rvFilter,
      // tvFilterText, tvItem, tvReset, tvSure. The first null breaks out.
      id = R.id.flTip;
      FrameLayout flTip = ViewBindings.findChildViewById(rootView, id);
      if (flTip == null) {
        break missingId;
      }

      id = R.id.flTipRoot;
      FrameLayout flTipRoot = ViewBindings.findChildViewById(rootView, id);
      if (flTipRoot == null) {
        break missingId;
      }

      id = R.id.flTopMenu;
      FrameLayout flTopMenu = ViewBindings.findChildViewById(rootView, id);
      if (flTopMenu == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      // findChildViewById searches below the root, so rvFilter need not be a direct child of it.
      id = R.id.rvFilter;
      RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.tvFilterText;
      FZTextView tvFilterText = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterText == null) {
        break missingId;
      }

      id = R.id.tvItem;
      NormalTextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tvReset;
      NormalTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvSure;
      NormalTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // This is reached only when all ten lookups returned views, and only then is the root cast
      // to FrameLayout.
      return new LayoutBeautifulMoreFilterViewBinding((FrameLayout) rootView, flTip, flTipRoot,
          flTopMenu, ivClose, llRoot, rvFilter, tvFilterText, tvItem, tvReset, tvSure);
    }
    // A missing view is reported as a NullPointerException rather than returned as null, so
    // callers never receive a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
