/*
 * Binds item_subsidiary_app, whose LinearLayout root holds an app icon and an app name. The
 * inflate overloads create the tree and pass it to bind. bind finds the icon, takes the root
 * itself as llRoot, and then finds the name. A missing child ends bind with a NullPointerException
 * naming it, so a returned binding has every field set.
 */
package com.talbetia.city.forbiddencity365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.widget.tvs.NormalTextView;

public final class ItemSubsidiaryAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAppIcon;

  /**
   * Refers to the root view itself, the same object getRoot() returns.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final NormalTextView tvAppName;

  private ItemSubsidiaryAppBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAppIcon,
      @NonNull LinearLayout llRoot, @NonNull NormalTextView tvAppName) {
    this.rootView = rootView;
    this.ivAppIcon = ivAppIcon;
    this.llRoot = llRoot;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubsidiaryAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies layout params for the root; when attachToParent is true it also
   * receives the view through addView, so it must not be null then.
   */
  @NonNull
  public static ItemSubsidiaryAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_subsidiary_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubsidiaryAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves the name of the missing child in id for the
    // message below.
    missingId: {
      id = R.id.ivAppIcon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      // The root is cast between the two lookups: a missing ivAppIcon is reported before the root
      // type is checked, while a root that is not a LinearLayout throws ClassCastException here
      // before tvAppName is looked up.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tvAppName;
      NormalTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      return new ItemSubsidiaryAppBinding((LinearLayout) rootView, ivAppIcon, llRoot, tvAppName);
    }
    // Example: if ivAppIcon is found but tvAppName is not, id holds R.id.tvAppName and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
