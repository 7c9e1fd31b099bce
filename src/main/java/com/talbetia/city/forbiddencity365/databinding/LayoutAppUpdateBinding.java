/*
 * Gives typed access to the views of the layout_app_update layout. inflate builds the tree from
 * that resource and passes the root to bind. bind takes flRoot directly from the root and finds
 * six more children by id: two LinearLayouts and four text views. It returns a binding only when
 * all of them are present. Otherwise it throws a NullPointerException naming the first missing id,
 * so a partly bound instance cannot be produced.
 */
package com.talbetia.city.forbiddencity365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView;
import com.talbetia.city.forbiddencity365.widget.tvs.NormalTextView;

public final class LayoutAppUpdateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same FrameLayout as rootView. bind takes it from the root and does not search for it.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final NormalTextView tvCancel;

  @NonNull
  public final FZTextView tvMsg;

  @NonNull
  public final NormalTextView tvUpdate;

  @NonNull
  public final NormalTextView tvVersion;

  /**
   * Private. All arguments come from bind after its null checks.
   */
  private LayoutAppUpdateBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull LinearLayout llCancel, @NonNull LinearLayout llMenu, @NonNull NormalTextView tvCancel,
      @NonNull FZTextView tvMsg, @NonNull NormalTextView tvUpdate,
      @NonNull NormalTextView tvVersion) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.llCancel = llCancel;
    this.llMenu = llMenu;
    this.tvCancel = tvCancel;
    this.tvMsg = tvMsg;
    this.tvUpdate = tvUpdate;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout params are not resolved against a container,
    // and the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_app_update, parent, false);
    // Adding after inflation lets bind receive the inflated root. parent must be non-null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No id is needed here, because id is read after the block only through a break, and every
      // break follows an assignment. A non-FrameLayout root fails with ClassCastException before
      // any lookup.
      FrameLayout flRoot = (FrameLayout) rootView;

      // The order of the lookups decides which id is reported. If llCancel is present but llMenu
      // and tvMsg are not, the message names llMenu.
      id = R.id.llCancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.llMenu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      NormalTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      FZTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      NormalTextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      NormalTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as flRoot.
      return new LayoutAppUpdateBinding((FrameLayout) rootView, flRoot, llCancel, llMenu, tvCancel,
          tvMsg, tvUpdate, tvVersion);
    }
    // getResourceName converts the int id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
