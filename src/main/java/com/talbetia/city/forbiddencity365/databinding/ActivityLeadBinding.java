package com.talbetia.city.forbiddencity365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talbetia.city.forbiddencity365.R;

/**
 * Holds the views of activity_lead: the ViewPager2 of lead pages and the RecyclerView of page
 * points under a FrameLayout root. Only bind creates instances, and it does so only after both
 * views are found, so no field is ever null.
 */
public final class ActivityLeadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvPoint;

  @NonNull
  public final ViewPager2 vp2;

  private ActivityLeadBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvPoint,
      @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.rvPoint = rvPoint;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params, while
    // attaching stays under the check below.
    View root = inflater.inflate(R.layout.activity_lead, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeadBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by its resource name.
    int id;
    // The first missing view ends the search, and later ids are not checked.
    missingId: {
      id = R.id.rvPoint;
      RecyclerView rvPoint = ViewBindings.findChildViewById(rootView, id);
      if (rvPoint == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a FrameLayout.
      return new ActivityLeadBinding((FrameLayout) rootView, rvPoint, vp2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
