/*
 * Binds layout_agreement_dialog. inflate produces a detached FrameLayout tree, and bind resolves
 * llMenu, tvAgree, tvCancel and tvContent by ID before building the holder. Any missing child
 * aborts binding with a NullPointerException that names its resource, so a holder never carries
 * null fields. The root is not exposed as a public field; only getRoot returns it.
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

public final class LayoutAgreementDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final NormalTextView tvAgree;

  @NonNull
  public final NormalTextView tvCancel;

  @NonNull
  public final FZTextView tvContent;

  /**
   * Private, so it is reached only through bind, once all four lookups have succeeded.
   */
  private LayoutAgreementDialogBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llMenu,
      @NonNull NormalTextView tvAgree, @NonNull NormalTextView tvCancel,
      @NonNull FZTextView tvContent) {
    this.rootView = rootView;
    this.llMenu = llMenu;
    this.tvAgree = tvAgree;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAgreementDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAgreementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout parameters here. Attaching is a separate step that runs
    // only when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_agreement_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAgreementDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // Lookup order decides which ID is reported when several are absent. If llMenu and tvAgree
      // are both missing, the break here leaves id as R.id.llMenu, and that name is reported.
      id = R.id.llMenu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      // findChildViewById is generic, so its result is cast to NormalTextView on assignment. A
      // view of another class under this ID throws ClassCastException rather than the missing-view
      // error.
      NormalTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      NormalTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvContent;
      FZTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root that is not a FrameLayout but has
      // all four children therefore throws ClassCastException, not the missing-view error.
      return new LayoutAgreementDialogBinding((FrameLayout) rootView, llMenu, tvAgree, tvCancel,
          tvContent);
    }
    // Reached only through a break, so id holds the ID that failed. For example, R.id.tvCancel
    // yields a message ending in id/tvCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
