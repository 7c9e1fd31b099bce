/*
 * Gives typed access to the views of one item_beautiful_type5 layout. The inflate overloads build
 * the view tree and pass it to bind. bind looks up each required child by ID and either returns a
 * binding holding them all or throws. The constructor is private, so these are the only ways to
 * get an instance. getRoot() and flAnimalRoot return the same FrameLayout.
 */
package com.talbetia.city.forbiddencity365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView;
import com.talbetia.city.forbiddencity365.widget.tvs.NormalTextView;

public final class ItemBeautifulType5Binding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAnimalRoot;

  @NonNull
  public final ImageView ivArea;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final NormalTextView tvRoadName;

  @NonNull
  public final FZTextView tvTitle;

  private ItemBeautifulType5Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flAnimalRoot, @NonNull ImageView ivArea, @NonNull ImageView ivPic,
      @NonNull NormalTextView tvRoadName, @NonNull FZTextView tvTitle) {
    this.rootView = rootView;
    this.flAnimalRoot = flAnimalRoot;
    this.ivArea = ivArea;
    this.ivPic = ivPic;
    this.tvRoadName = tvRoadName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBeautifulType5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeautifulType5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so only the explicit addView below attaches the view, while a
    // non-null parent still supplies layout params; passing attachToParent true with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_beautiful_type5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBeautifulType5Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first stores its ID in id, so the first null breaks out with id naming that
    // view; if ivArea is found but ivPic is not, id still holds R.id.ivPic when the message is
    // built.
    missingId: {
      // Throws ClassCastException unless the root is a FrameLayout; the same object serves as
      // rootView and flAnimalRoot.
      FrameLayout flAnimalRoot = (FrameLayout) rootView;

      id = R.id.ivArea;
      ImageView ivArea = ViewBindings.findChildViewById(rootView, id);
      if (ivArea == null) {
        break missingId;
      }

      id = R.id.ivPic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tvRoadName;
      NormalTextView tvRoadName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoadName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FZTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemBeautifulType5Binding((FrameLayout) rootView, flAnimalRoot, ivArea, ivPic,
          tvRoadName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
