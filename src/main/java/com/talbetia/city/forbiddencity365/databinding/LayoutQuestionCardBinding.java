/*
 * Wraps the inflated question-card layout and keeps typed references to its root and nine
 * descendant views, so callers can reach them without calling findViewById. Both inflate overloads
 * inflate the layout and pass the result to bind. bind resolves the children by ID in a fixed
 * order and then either builds the binding or throws, naming the first ID it could not find. The
 * root view also serves as flRoot, so those two fields refer to the same FrameLayout. Every field
 * is final and set once in the private constructor, so a binding keeps pointing at the tree it was
 * built from.
 */
package com.talbetia.city.forbiddencity365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.widget.tvs.BothEndsAlignTextView;
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView;
import com.talbetia.city.forbiddencity365.widget.tvs.NormalTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class LayoutQuestionCardBinding implements ViewBinding {
  /**
   * Backing field for getRoot; bind passes the same root object here and as flRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundedImageView ivQuestionPic;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RelativeLayout llFront;

  @NonNull
  public final LinearLayout llOptionsContainer;

  @NonNull
  public final BothEndsAlignTextView tvContent;

  @NonNull
  public final FZTextView tvQuestion;

  @NonNull
  public final NormalTextView tvTip;

  @NonNull
  public final FZTextView tvTipText;

  private LayoutQuestionCardBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull ImageView ivClose, @NonNull RoundedImageView ivQuestionPic,
      @NonNull LinearLayout llBack, @NonNull RelativeLayout llFront,
      @NonNull LinearLayout llOptionsContainer, @NonNull BothEndsAlignTextView tvContent,
      @NonNull FZTextView tvQuestion, @NonNull NormalTextView tvTip,
      @NonNull FZTextView tvTipText) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivClose = ivClose;
    this.ivQuestionPic = ivQuestionPic;
    this.llBack = llBack;
    this.llFront = llFront;
    this.llOptionsContainer = llOptionsContainer;
    this.tvContent = tvContent;
    this.tvQuestion = tvQuestion;
    this.tvTip = tvTip;
    this.tvTipText = tvTipText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuestionCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuestionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent but forcing attach to false lets the inflater build layout params from the
    // parent without adding the view; attaching is done below, so the view is added at most once.
    View root = inflater.inflate(R.layout.layout_question_card, parent, false);
    if (attachToParent) {
      // With a null parent and attachToParent true, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuestionCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The layout root is itself flRoot; if the inflated root is not a FrameLayout, this cast
      // throws a ClassCastException before any lookup runs.
      FrameLayout flRoot = (FrameLayout) rootView;

      // id is set before each lookup so that, after a break, it still holds the ID of the view
      // that was missing.
      id = R.id.ivClose;
      // The lookup searches the root's descendants, not the root itself, and yields null when no
      // descendant has the ID.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivQuestionPic;
      RoundedImageView ivQuestionPic = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionPic == null) {
        break missingId;
      }

      id = R.id.llBack;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llFront;
      RelativeLayout llFront = ViewBindings.findChildViewById(rootView, id);
      if (llFront == null) {
        break missingId;
      }

      id = R.id.llOptionsContainer;
      LinearLayout llOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOptionsContainer == null) {
        break missingId;
      }

      id = R.id.tvContent;
      BothEndsAlignTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      FZTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvTip;
      NormalTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTipText;
      FZTextView tvTipText = ViewBindings.findChildViewById(rootView, id);
      if (tvTipText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; rootView is passed twice, once as the root and
      // once as flRoot.
      return new LayoutQuestionCardBinding((FrameLayout) rootView, flRoot, ivClose, ivQuestionPic,
          llBack, llFront, llOptionsContainer, tvContent, tvQuestion, tvTip, tvTipText);
    }
    // Turns the numeric ID left by the break into its resource name, so a missing tvTip produces a
    // message ending in the full resource name of tvTip rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
