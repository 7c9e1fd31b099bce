/*
 * Gives typed access to one item_collect_knowledge layout whose root is an LCardView containing an
 * ImageView and a text view. inflate builds the tree and delegates to bind. bind resolves both
 * children by ID and throws on the first one that is absent. flRoot and getRoot() return the same
 * LCardView.
 */
package com.talbetia.city.forbiddencity365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView;

import www.linwg.org.lib.LCardView;

public final class ItemCollectKnowledgeBinding implements ViewBinding {

  @NonNull
  private final LCardView rootView;

  @NonNull
  public final LCardView flRoot;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final FZTextView tvName;

  private ItemCollectKnowledgeBinding(@NonNull LCardView rootView, @NonNull LCardView flRoot,
      @NonNull ImageView ivPic, @NonNull FZTextView tvName) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivPic = ivPic;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the item's own root because attachToRoot is false; addView below attaches it only on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_collect_knowledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectKnowledgeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so if ivPic is found but tvName is not, the exception names
    // tvName.
    missingId: {
      // The root must be an LCardView or this cast throws ClassCastException.
      LCardView flRoot = (LCardView) rootView;

      id = R.id.ivPic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tvName;
      FZTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemCollectKnowledgeBinding((LCardView) rootView, flRoot, ivPic, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
