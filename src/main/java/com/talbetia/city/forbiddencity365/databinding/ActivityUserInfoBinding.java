/*
 * Holds typed references to the views of the activity_user_info layout, so callers reach them
 * without repeated id lookups. The inflate methods build the view tree from that layout and pass
 * its root to bind. bind looks up each required child by id, then either builds the holder or
 * throws an exception naming the first id it could not find. bind can also be called on its own
 * for a tree inflated elsewhere, as long as the root is a LinearLayout. Each field is final and is
 * set once in the private constructor.
 */
package com.talbetia.city.forbiddencity365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.widget.BaseTitle;
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView;
import com.talbetia.city.forbiddencity365.widget.tvs.NormalTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etUserAddress;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final EditText etUserPhone;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final BaseTitle title;

  @NonNull
  public final NormalTextView tvUpdate;

  @NonNull
  public final FZTextView tvUserAddress;

  @NonNull
  public final FZTextView tvUserSex;

  /**
   * Private, so bind is the only caller, and it passes only views whose lookup returned non-null.
   */
  private ActivityUserInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText etUserAddress,
      @NonNull EditText etUserName, @NonNull EditText etUserPhone,
      @NonNull RoundedImageView ivHead, @NonNull BaseTitle title, @NonNull NormalTextView tvUpdate,
      @NonNull FZTextView tvUserAddress, @NonNull FZTextView tvUserSex) {
    this.rootView = rootView;
    this.etUserAddress = etUserAddress;
    this.etUserName = etUserName;
    this.etUserPhone = etUserPhone;
    this.ivHead = ivHead;
    this.title = title;
    this.tvUpdate = tvUpdate;
    this.tvUserAddress = tvUserAddress;
    this.tvUserSex = tvUserSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from the XML are not turned into
    // layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attach to false lets the inflater create layout params that
    // match the parent's type; the addView below then attaches only on request.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    // A true attachToParent therefore needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.etUserAddress;
      // findChildViewById searches the root's descendants and returns null when none has the id,
      // which exits the block with id still holding that view's id; if etUserName were absent, id
      // would be R.id.etUserName at the throw.
      EditText etUserAddress = ViewBindings.findChildViewById(rootView, id);
      if (etUserAddress == null) {
        break missingId;
      }

      id = R.id.etUserName;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.etUserPhone;
      EditText etUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (etUserPhone == null) {
        break missingId;
      }

      id = R.id.ivHead;
      RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.title;
      BaseTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      NormalTextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tvUserAddress;
      FZTextView tvUserAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAddress == null) {
        break missingId;
      }

      id = R.id.tvUserSex;
      FZTextView tvUserSex = ViewBindings.findChildViewById(rootView, id);
      if (tvUserSex == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of returning.
      return new ActivityUserInfoBinding((LinearLayout) rootView, etUserAddress, etUserName,
          etUserPhone, ivHead, title, tvUpdate, tvUserAddress, tvUserSex);
    }
    // Turns the numeric id into its readable package:id/entry name, so the message names the view,
    // for example ending in id/etUserName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
