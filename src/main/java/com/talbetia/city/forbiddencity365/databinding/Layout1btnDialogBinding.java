/*
 * Binds layout_1btn_dialog, a FrameLayout root holding a message text and a single acknowledgement
 * text. The inflate overloads create the tree and pass it to bind, which casts the root, finds
 * both texts by id and builds the binding. If either text is missing, bind throws a
 * NullPointerException naming it instead of returning a partial binding.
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
import com.talbetia.city.forbiddencity365.widget.tvs.NormalTextView;

public final class Layout1btnDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the root view itself, so it is identical to what getRoot() returns.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final NormalTextView tvIKnow;

  @NonNull
  public final FZTextView tvMsg;

  private Layout1btnDialogBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull NormalTextView tvIKnow, @NonNull FZTextView tvMsg) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.tvIKnow = tvIKnow;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Layout1btnDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, addView is called on parent, so parent must be non-null;
   * otherwise parent only supplies layout params.
   */
  @NonNull
  public static Layout1btnDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_1btn_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Layout1btnDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this block means the lookup for the current id returned null; tvIKnow is
    // checked before tvMsg, so it is the one reported if both are absent.
    missingId: {
      // Throws ClassCastException at once if the root is not a FrameLayout, before either text is
      // searched for.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.tvIKnow;
      NormalTextView tvIKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvIKnow == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      FZTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      return new Layout1btnDialogBinding((FrameLayout) rootView, flRoot, tvIKnow, tvMsg);
    }
    // Example: a tree with tvIKnow but no tvMsg reaches this line with id equal to R.id.tvMsg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
