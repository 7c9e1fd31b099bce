/*
 * Binds a card-like layout with thirteen public view fields, including views from the
 * RoundedImageView and LCardView libraries. inflate builds the tree and passes its root to bind.
 * bind looks up twelve children by id and takes the root itself as flBaseRoot. It throws on the
 * first child not found and otherwise passes all views to the constructor. Note that flRoot here
 * is a child LCardView, while the root is stored as both rootView and flBaseRoot.
 */
package com.talbetia.city.forbiddencity365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.widget.tvs.BothEndsAlignTextView;
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView;
import com.talbetia.city.forbiddencity365.widget.tvs.NormalTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import www.linwg.org.lib.LCardView;

public final class LayoutKnowledgeViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fl360;

  @NonNull
  public final FrameLayout flBaseRoot;

  @NonNull
  public final LCardView flRoot;

  @NonNull
  public final ImageView iv360;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivCollectTip;

  @NonNull
  public final RoundedImageView ivPic;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final NormalTextView tvCollect;

  @NonNull
  public final NormalTextView tvConsult;

  @NonNull
  public final BothEndsAlignTextView tvContent;

  @NonNull
  public final FZTextView tvTypeName;

  /**
   * Parameters follow the field order. Several share a type (four ImageView, two NormalTextView),
   * so bind must pass them in this order; a swap would still compile.
   */
  private LayoutKnowledgeViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fl360,
      @NonNull FrameLayout flBaseRoot, @NonNull LCardView flRoot, @NonNull ImageView iv360,
      @NonNull ImageView ivClose, @NonNull ImageView ivCollect, @NonNull ImageView ivCollectTip,
      @NonNull RoundedImageView ivPic, @NonNull LinearLayout llCollect,
      @NonNull NormalTextView tvCollect, @NonNull NormalTextView tvConsult,
      @NonNull BothEndsAlignTextView tvContent, @NonNull FZTextView tvTypeName) {
    this.rootView = rootView;
    this.fl360 = fl360;
    this.flBaseRoot = flBaseRoot;
    this.flRoot = flRoot;
    this.iv360 = iv360;
    this.ivClose = ivClose;
    this.ivCollect = ivCollect;
    this.ivCollectTip = ivCollectTip;
    this.ivPic = ivPic;
    this.llCollect = llCollect;
    this.tvCollect = tvCollect;
    this.tvConsult = tvConsult;
    this.tvContent = tvContent;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKnowledgeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKnowledgeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; when attachToParent is true, it is added with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_knowledge_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKnowledgeViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // If fl360 is missing, bind throws here, before the root cast below runs.
      id = R.id.fl360;
      FrameLayout fl360 = ViewBindings.findChildViewById(rootView, id);
      if (fl360 == null) {
        break missingId;
      }

      // The cast sits between the first and second lookups. A tree that has fl360 but a
      // non-FrameLayout root therefore fails with ClassCastException, not the missing-view
      // exception.
      FrameLayout flBaseRoot = (FrameLayout) rootView;

      // From here on, the lookups run in field order, and each stores its id first so a break
      // reports the right name.
      id = R.id.flRoot;
      LCardView flRoot = ViewBindings.findChildViewById(rootView, id);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.iv360;
      ImageView iv360 = ViewBindings.findChildViewById(rootView, id);
      if (iv360 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCollect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ivCollectTip;
      ImageView ivCollectTip = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectTip == null) {
        break missingId;
      }

      id = R.id.ivPic;
      RoundedImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.llCollect;
      LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      NormalTextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvConsult;
      NormalTextView tvConsult = ViewBindings.findChildViewById(rootView, id);
      if (tvConsult == null) {
        break missingId;
      }

      id = R.id.tvContent;
      BothEndsAlignTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTypeName;
      FZTextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      // rootView and flBaseRoot receive the same object, and flRoot receives the LCardView child.
      return new LayoutKnowledgeViewBinding((FrameLayout) rootView, fl360, flBaseRoot, flRoot, iv360,
          ivClose, ivCollect, ivCollectTip, ivPic, llCollect, tvCollect, tvConsult, tvContent,
          tvTypeName);
    }
    // For example, if both ivClose and tvConsult are absent, the message names ivClose, since its
    // lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
