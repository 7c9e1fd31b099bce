/*
 * Binds layout_2btn_dialog_view. inflate creates the view tree without attaching it, then hands
 * the root to bind. bind casts the root and looks up tvContinue, tvGiveUp and tvTip by ID before
 * building the holder. A missing child stops binding with an exception, so a returned holder never
 * has null fields. flRoot is not a separate child: it is the root itself, the same FrameLayout
 * that getRoot returns.
 */
package com.talbetia.city.forbiddencity365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView;
import com.talbetia.city.forbiddencity365.widget.tvs.MediumTextView;
import com.talbetia.city.forbiddencity365.widget.tvs.NormalTextView;

public final class Layout2btnDialogViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root instead of searching for a
   * child with this ID.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final NormalTextView tvContinue;

  @NonNull
  public final MediumTextView tvGiveUp;

  @NonNull
  public final FZTextView tvTip;

  /**
   * Private, so instances come only from bind, and only after every lookup has returned a non-null
   * view.
   */
  private Layout2btnDialogViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull NormalTextView tvContinue, @NonNull MediumTextView tvGiveUp,
      @NonNull FZTextView tvTip) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.tvContinue = tvContinue;
    this.tvGiveUp = tvGiveUp;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Layout2btnDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Layout2btnDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than the parent, and the code
    // adds it to the parent by hand when asked. parent must be non-null when attachToParent is
    // true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_2btn_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Layout2btnDialogViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a FrameLayout therefore throws
      // ClassCastException before a missing child could be reported.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.tvContinue;
      NormalTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        // The break leaves id set to R.id.tvContinue, which the code after the block turns into
        // the error message.
        break missingId;
      }

      id = R.id.tvGiveUp;
      MediumTextView tvGiveUp = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveUp == null) {
        break missingId;
      }

      id = R.id.tvTip;
      FZTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new Layout2btnDialogViewBinding((FrameLayout) rootView, flRoot, tvContinue, tvGiveUp,
          tvTip);
    }
    // id still holds the lookup that failed. For example, a missing tvTip gives a resource name
    // ending in id/tvTip, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
