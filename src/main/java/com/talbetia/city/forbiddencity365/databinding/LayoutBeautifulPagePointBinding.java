/*
 * Binds the page-point layout, a FrameLayout holding a single RecyclerView, so callers can reach
 * rvPoint without their own lookups. inflate creates the tree and bind checks it.
 */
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

import com.talbetia.city.forbiddencity365.R;

@SuppressWarnings("CanBeFinal")
public final class LayoutBeautifulPagePointBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvPoint;

  private LayoutBeautifulPagePointBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvPoint) {
    this.rootView = rootView;
    this.rvPoint = rvPoint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBeautifulPagePointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBeautifulPagePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent adds root to parent after inflation, so that combination requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_beautiful_page_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBeautifulPagePointBinding bind(@NonNull View rootView) {
    // With only one required view, the labeled block either returns the binding or breaks with id
    // equal to R.id.rvPoint, which the message then names.
    int id;
    missingId: {
      id = R.id.rvPoint;
      RecyclerView rvPoint = ViewBindings.findChildViewById(rootView, id);
      if (rvPoint == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after rvPoint was found.
      return new LayoutBeautifulPagePointBinding((FrameLayout) rootView, rvPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
