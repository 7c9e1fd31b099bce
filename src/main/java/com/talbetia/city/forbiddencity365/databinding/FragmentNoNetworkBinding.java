/*
 * Binds fragment_no_network, whose one required view is llReStart under a FrameLayout root.
 * inflate inflates without attaching, adds the root to parent if asked and then hands it to bind.
 * bind throws a NullPointerException naming the id when llReStart is absent; otherwise it wraps
 * the root and that view.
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

public final class FragmentNoNetworkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llReStart;

  private FragmentNoNetworkBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llReStart) {
    this.rootView = rootView;
    this.llReStart = llReStart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_no_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoNetworkBinding bind(@NonNull View rootView) {
    // With a single view no labeled block is needed, so the failure path sits inline; the cast at
    // the return requires the root to be a FrameLayout.
    int id = R.id.llReStart;
    LinearLayout llReStart = ViewBindings.findChildViewById(rootView, id);
    if (llReStart == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentNoNetworkBinding((FrameLayout) rootView, llReStart);
  }
}
