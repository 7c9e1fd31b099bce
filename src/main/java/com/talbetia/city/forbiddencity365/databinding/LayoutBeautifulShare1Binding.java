/*
 * Holds typed references to the views of the layout_beautiful_share1 layout: a FrameLayout root
 * with image views, containers and text views. Callers get an instance from either inflate
 * overload, which inflates the layout and hands its root to bind, or by calling bind on a root
 * that is already inflated. bind resolves every required child by id in a fixed order and passes
 * them all to the private constructor, so each public field is final and non-null once an instance
 * exists. If any id is absent under the root, no instance is made and a NullPointerException
 * naming the first missing id is thrown.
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
import com.talbetia.city.forbiddencity365.widget.TitleView;
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView;
import com.talbetia.city.forbiddencity365.widget.tvs.NormalTextView;

public final class LayoutBeautifulShare1Binding implements ViewBinding {
  /**
   * Same object as flRoot, and the value getRoot returns.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flPicContainer;

  @NonNull
  public final FrameLayout flQrCode;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBottomCover;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivMiniMap;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivPicBg;

  @NonNull
  public final ImageView ivQQ;

  @NonNull
  public final ImageView ivQR;

  @NonNull
  public final ImageView ivSaveTip;

  @NonNull
  public final ImageView ivSina;

  @NonNull
  public final ImageView ivTopCover;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final ImageView ivWxFriend;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llImgContainer;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llInfoContainer;

  @NonNull
  public final LinearLayout llMini;

  @NonNull
  public final TitleView title;

  @NonNull
  public final FZTextView tvAddress;

  @NonNull
  public final NormalTextView tvAuthor;

  @NonNull
  public final NormalTextView tvRoadName;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vDottedLine;

  /**
   * Typed as ImageView, so the layout must hold an ImageView or a subclass under this id, or bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final ImageView vLine;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private LayoutBeautifulShare1Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flPicContainer, @NonNull FrameLayout flQrCode,
      @NonNull FrameLayout flRoot, @NonNull ImageView ivBg, @NonNull ImageView ivBottomCover,
      @NonNull ImageView ivDownload, @NonNull ImageView ivLogo, @NonNull ImageView ivMiniMap,
      @NonNull ImageView ivPic, @NonNull ImageView ivPicBg, @NonNull ImageView ivQQ,
      @NonNull ImageView ivQR, @NonNull ImageView ivSaveTip, @NonNull ImageView ivSina,
      @NonNull ImageView ivTopCover, @NonNull ImageView ivWx, @NonNull ImageView ivWxFriend,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llImgContainer,
      @NonNull LinearLayout llInfo, @NonNull LinearLayout llInfoContainer,
      @NonNull LinearLayout llMini, @NonNull TitleView title, @NonNull FZTextView tvAddress,
      @NonNull NormalTextView tvAuthor, @NonNull NormalTextView tvRoadName,
      @NonNull View vDottedLine, @NonNull ImageView vLine) {
    this.rootView = rootView;
    this.flPicContainer = flPicContainer;
    this.flQrCode = flQrCode;
    this.flRoot = flRoot;
    this.ivBg = ivBg;
    this.ivBottomCover = ivBottomCover;
    this.ivDownload = ivDownload;
    this.ivLogo = ivLogo;
    this.ivMiniMap = ivMiniMap;
    this.ivPic = ivPic;
    this.ivPicBg = ivPicBg;
    this.ivQQ = ivQQ;
    this.ivQR = ivQR;
    this.ivSaveTip = ivSaveTip;
    this.ivSina = ivSina;
    this.ivTopCover = ivTopCover;
    this.ivWx = ivWx;
    this.ivWxFriend = ivWxFriend;
    this.llContainer = llContainer;
    this.llImgContainer = llImgContainer;
    this.llInfo = llInfo;
    this.llInfoContainer = llInfoContainer;
    this.llMini = llMini;
    this.title = title;
    this.tvAddress = tvAddress;
    this.tvAuthor = tvAuthor;
    this.tvRoadName = tvRoadName;
    this.vDottedLine = vDottedLine;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and the caller
   * must add it to a hierarchy.
   */
  @NonNull
  public static LayoutBeautifulShare1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is used for addView.
   */
  @NonNull
  public static LayoutBeautifulShare1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that LayoutInflater returns the layout's own root rather than the
    // parent, while a non-null parent still supplies matching layout params; attaching is done by
    // the addView below instead.
    View root = inflater.inflate(R.layout.layout_beautiful_share1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing id throws after the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Accepts any root whose subtree holds all the required ids, and rootView must itself be a
   * FrameLayout because it is cast for both flRoot and the root field.
   */
  @NonNull
  public static LayoutBeautifulShare1Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups stop at the first null, so only one missing id is reported even when several are
    // absent; if flQrCode and ivBg were both missing, the message would name flQrCode only.
    missingId: {
      id = R.id.flPicContainer;
      // findChildViewById returns the view cast to the declared type, so a view of some other
      // class under this id throws a ClassCastException here rather than the missing-id error.
      FrameLayout flPicContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPicContainer == null) {
        break missingId;
      }

      id = R.id.flQrCode;
      FrameLayout flQrCode = ViewBindings.findChildViewById(rootView, id);
      if (flQrCode == null) {
        break missingId;
      }

      // Taken from the root by casting instead of a lookup, because findChildViewById searches
      // only below rootView and would not match the root's own id; a non-FrameLayout root fails
      // here, after the two lookups above.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivBottomCover;
      ImageView ivBottomCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomCover == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivMiniMap;
      ImageView ivMiniMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMiniMap == null) {
        break missingId;
      }

      id = R.id.ivPic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ivPicBg;
      ImageView ivPicBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPicBg == null) {
        break missingId;
      }

      id = R.id.ivQQ;
      ImageView ivQQ = ViewBindings.findChildViewById(rootView, id);
      if (ivQQ == null) {
        break missingId;
      }

      id = R.id.ivQR;
      ImageView ivQR = ViewBindings.findChildViewById(rootView, id);
      if (ivQR == null) {
        break missingId;
      }

      id = R.id.ivSaveTip;
      ImageView ivSaveTip = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveTip == null) {
        break missingId;
      }

      id = R.id.ivSina;
      ImageView ivSina = ViewBindings.findChildViewById(rootView, id);
      if (ivSina == null) {
        break missingId;
      }

      id = R.id.ivTopCover;
      ImageView ivTopCover = ViewBindings.findChildViewById(rootView, id);
      if (ivTopCover == null) {
        break missingId;
      }

      id = R.id.ivWx;
      ImageView ivWx = ViewBindings.findChildViewById(rootView, id);
      if (ivWx == null) {
        break missingId;
      }

      id = R.id.ivWxFriend;
      ImageView ivWxFriend = ViewBindings.findChildViewById(rootView, id);
      if (ivWxFriend == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.llImgContainer;
      LinearLayout llImgContainer = ViewBindings.findChildViewById(rootView, id);
      if (llImgContainer == null) {
        break missingId;
      }

      id = R.id.llInfo;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.llInfoContainer;
      LinearLayout llInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llInfoContainer == null) {
        break missingId;
      }

      id = R.id.llMini;
      LinearLayout llMini = ViewBindings.findChildViewById(rootView, id);
      if (llMini == null) {
        break missingId;
      }

      id = R.id.title;
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      FZTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      NormalTextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvRoadName;
      NormalTextView tvRoadName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoadName == null) {
        break missingId;
      }

      id = R.id.vDottedLine;
      View vDottedLine = ViewBindings.findChildViewById(rootView, id);
      if (vDottedLine == null) {
        break missingId;
      }

      id = R.id.vLine;
      ImageView vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root field and flRoot receive the same object, so getRoot() and flRoot are identical.
      return new LayoutBeautifulShare1Binding((FrameLayout) rootView, flPicContainer, flQrCode,
          flRoot, ivBg, ivBottomCover, ivDownload, ivLogo, ivMiniMap, ivPic, ivPicBg, ivQQ, ivQR,
          ivSaveTip, ivSina, ivTopCover, ivWx, ivWxFriend, llContainer, llImgContainer, llInfo,
          llInfoContainer, llMini, title, tvAddress, tvAuthor, tvRoadName, vDottedLine, vLine);
    }
    // getResourceName gives the full package:type/entry form, so a missing ivBg yields a message
    // ending in ":id/ivBg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
