package com.talbetia.city.forbiddencity365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.widget.BaseTitle;

/**
 * Holds the views of activity_account. Only bind creates instances, and it does so only after all
 * four views are found, so no field is ever null.
 */
public final class ActivityAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flLogout;

  @NonNull
  public final FrameLayout flSignOut;

  @NonNull
  public final BaseTitle title;

  @NonNull
  public final TextView tvLoginStatus;

  private ActivityAccountBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flLogout,
      @NonNull FrameLayout flSignOut, @NonNull BaseTitle title, @NonNull TextView tvLoginStatus) {
    this.rootView = rootView;
    this.flLogout = flLogout;
    this.flSignOut = flSignOut;
    this.title = title;
    this.tvLoginStatus = tvLoginStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params, while
    // attaching stays under the check below.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by its resource name.
    int id;
    // The first missing view ends the search, and later ids are not checked.
    missingId: {
      id = R.id.flLogout;
      FrameLayout flLogout = ViewBindings.findChildViewById(rootView, id);
      if (flLogout == null) {
        break missingId;
      }

      id = R.id.flSignOut;
      FrameLayout flSignOut = ViewBindings.findChildViewById(rootView, id);
      if (flSignOut == null) {
        break missingId;
      }

      id = R.id.title;
      BaseTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvLoginStatus;
      TextView tvLoginStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginStatus == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new ActivityAccountBinding((LinearLayout) rootView, flLogout, flSignOut, title,
          tvLoginStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
