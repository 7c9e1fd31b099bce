/*
 * Binds a knowledge card item: a FrameLayout root holding image, layout and text views that bind
 * resolves by id one after another. The lookups run in a fixed order and stop at the first absent
 * view, so a binding exists only once every lookup has succeeded. flRoot is never searched for,
 * because it is the root itself. Both inflate overloads create the view tree and then call bind.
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

public final class ItemBeautifulPictureKnowledgeBinding implements ViewBinding {
/**
 * The inflated item's outer view, which getRoot returns; flRoot below refers to the same
 * FrameLayout.
 */
@NonNull
private final FrameLayout rootView;

@NonNull
public final FrameLayout fl360;

@NonNull
public final FrameLayout flRoot;

@NonNull
public final ImageView iv360;

@NonNull
public final ImageView ivClose;

@NonNull
public final ImageView ivCollect;

/**
 * RoundedImageView comes from the rounded image library imported above. The views under ivIcon and
 * ivPic must be of that class, or the assignment in bind throws ClassCastException.
 */
@NonNull
public final RoundedImageView ivIcon;

@NonNull
public final ImageView ivLine;

@NonNull
public final RoundedImageView ivPic;

@NonNull
public final LinearLayout llCollect;

/**
 * Unlike flRoot, this is a child looked up by id, not the outer view.
 */
@NonNull
public final LinearLayout llRoot;

@NonNull
public final NormalTextView tvCollect;

@NonNull
public final NormalTextView tvConsult;

@NonNull
public final BothEndsAlignTextView tvContent;

@NonNull
public final NormalTextView tvToAnswer;

@NonNull
public final NormalTextView tvToArticle;

@NonNull
public final FZTextView tvTypeName;

/**
 * Parameters follow the same order as the fields and the lookups in bind, and the call at the end
 * of bind passes them by position. Reordering one list without the other silently mixes up
 * same-typed views such as ivClose and ivCollect.
 */
private ItemBeautifulPictureKnowledgeBinding(@NonNull FrameLayout rootView,
    @NonNull FrameLayout fl360, @NonNull FrameLayout flRoot, @NonNull ImageView iv360,
    @NonNull ImageView ivClose, @NonNull ImageView ivCollect, @NonNull RoundedImageView ivIcon,
    @NonNull ImageView ivLine, @NonNull RoundedImageView ivPic, @NonNull LinearLayout llCollect,
    @NonNull LinearLayout llRoot, @NonNull NormalTextView tvCollect,
    @NonNull NormalTextView tvConsult, @NonNull BothEndsAlignTextView tvContent,
    @NonNull NormalTextView tvToAnswer, @NonNull NormalTextView tvToArticle,
    @NonNull FZTextView tvTypeName) {
  this.rootView = rootView;
  this.fl360 = fl360;
  this.flRoot = flRoot;
  this.iv360 = iv360;
  this.ivClose = ivClose;
  this.ivCollect = ivCollect;
  this.ivIcon = ivIcon;
  this.ivLine = ivLine;
  this.ivPic = ivPic;
  this.llCollect = llCollect;
  this.llRoot = llRoot;
  this.tvCollect = tvCollect;
  this.tvConsult = tvConsult;
  this.tvContent = tvContent;
  this.tvToAnswer = tvToAnswer;
  this.tvToArticle = tvToArticle;
  this.tvTypeName = tvTypeName;
}

@Override
@NonNull
public FrameLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemBeautifulPictureKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ItemBeautifulPictureKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Because attaching happens separately, passing true for attachToParent with a null parent fails
  // at addView.
  View root = inflater.inflate(R.layout.item_beautiful_picture_knowledge, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemBeautifulPictureKnowledgeBinding bind(@NonNull View rootView) {
  int id;
  // A missing child halts the scan at its id and later ids are not checked, so only the first
  // absent view is reported even when several are missing.
  missingId: {
    id = R.id.fl360;
    FrameLayout fl360 = ViewBindings.findChildViewById(rootView, id);
    if (fl360 == null) {
      break missingId;
    }

    // The root needs no search, so this cast sits between lookups without touching id. A root that
    // is not a FrameLayout fails here with ClassCastException, but only after fl360 has been
    // found.
    FrameLayout flRoot = (FrameLayout) rootView;

    id = R.id.iv360;
    ImageView iv360 = ViewBindings.findChildViewById(rootView, id);
    if (iv360 == null) {
      break missingId;
    }

    // Example: if fl360 and iv360 exist but ivClose does not, id is R.id.ivClose when the break
    // happens and the exception message ends with that id's resource name.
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

    id = R.id.ivIcon;
    RoundedImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
    if (ivIcon == null) {
      break missingId;
    }

    id = R.id.ivLine;
    ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
    if (ivLine == null) {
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

    id = R.id.llRoot;
    LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
    if (llRoot == null) {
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

    id = R.id.tvToAnswer;
    NormalTextView tvToAnswer = ViewBindings.findChildViewById(rootView, id);
    if (tvToAnswer == null) {
      break missingId;
    }

    id = R.id.tvToArticle;
    NormalTextView tvToArticle = ViewBindings.findChildViewById(rootView, id);
    if (tvToArticle == null) {
      break missingId;
    }

    id = R.id.tvTypeName;
    FZTextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
    if (tvTypeName == null) {
      break missingId;
    }

    // rootView is cast again here and flRoot is passed as well, so the binding's rootView and
    // flRoot fields hold the same instance.
    return new ItemBeautifulPictureKnowledgeBinding((FrameLayout) rootView, fl360, flRoot, iv360,
        ivClose, ivCollect, ivIcon, ivLine, ivPic, llCollect, llRoot, tvCollect, tvConsult,
        tvContent, tvToAnswer, tvToArticle, tvTypeName);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
