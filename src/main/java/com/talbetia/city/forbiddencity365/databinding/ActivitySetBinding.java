/*
 * Binds the activity_set layout, exposing six FrameLayout rows, a BaseTitle and two FZTextView
 * labels below a LinearLayout root. inflate inflates activity_set and passes the root to bind.
 * bind checks nine ids in a fixed order and creates the binding only when every one is found.
 * Otherwise it throws a NullPointerException naming the first id that was absent.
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
import com.talbetia.city.forbiddencity365.widget.BaseTitle;
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView;

/**
 * Instances are immutable and hold only view references, so they are valid for as long as the
 * inflated hierarchy is in use.
 */
public final class ActivitySetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAboutUs;

  @NonNull
  public final FrameLayout flAccount;

  @NonNull
  public final FrameLayout flAgreement;

  @NonNull
  public final FrameLayout flClear;

  @NonNull
  public final FrameLayout flShare;

  @NonNull
  public final FrameLayout flUserInfo;

  @NonNull
  public final BaseTitle title;

  @NonNull
  public final FZTextView tvLoginType;

  @NonNull
  public final FZTextView tvVersion;

  /**
   * The constructor is private and takes arguments in the same order that bind resolves them, so
   * adding a view means changing both together.
   */
  private ActivitySetBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAboutUs,
      @NonNull FrameLayout flAccount, @NonNull FrameLayout flAgreement,
      @NonNull FrameLayout flClear, @NonNull FrameLayout flShare,
      @NonNull FrameLayout flUserInfo, @NonNull BaseTitle title, @NonNull FZTextView tvLoginType,
      @NonNull FZTextView tvVersion) {
    this.rootView = rootView;
    this.flAboutUs = flAboutUs;
    this.flAccount = flAccount;
    this.flAgreement = flAgreement;
    this.flClear = flClear;
    this.flShare = flShare;
    this.flUserInfo = flUserInfo;
    this.title = title;
    this.tvLoginType = tvLoginType;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no layout parameters from a container are applied at inflation
    // time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation with attaching off guarantees that bind receives the new root and not the parent.
    View root = inflater.inflate(R.layout.activity_set, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns each null lookup into a jump to the shared error path below. That
    // path is reached only after a failed lookup.
    missingId: {
      id = R.id.flAboutUs;
      FrameLayout flAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (flAboutUs == null) {
        break missingId;
      }

      id = R.id.flAccount;
      FrameLayout flAccount = ViewBindings.findChildViewById(rootView, id);
      if (flAccount == null) {
        break missingId;
      }

      id = R.id.flAgreement;
      FrameLayout flAgreement = ViewBindings.findChildViewById(rootView, id);
      if (flAgreement == null) {
        break missingId;
      }

      id = R.id.flClear;
      FrameLayout flClear = ViewBindings.findChildViewById(rootView, id);
      if (flClear == null) {
        break missingId;
      }

      id = R.id.flShare;
      FrameLayout flShare = ViewBindings.findChildViewById(rootView, id);
      if (flShare == null) {
        break missingId;
      }

      id = R.id.flUserInfo;
      FrameLayout flUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (flUserInfo == null) {
        break missingId;
      }

      // The title lookup sits between the FrameLayout and text lookups, so a layout missing both
      // title and tvVersion reports title.
      id = R.id.title;
      BaseTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvLoginType;
      FZTextView tvLoginType = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginType == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      FZTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout throws ClassCastException if the layout's root is
      // changed to another type.
      return new ActivitySetBinding((LinearLayout) rootView, flAboutUs, flAccount, flAgreement,
          flClear, flShare, flUserInfo, title, tvLoginType, tvVersion);
    }
    // id still holds the last id attempted, which is the missing one, because every successful
    // lookup falls through to the next assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
