/*
 * Gives typed access to the views of the item_search_article layout. Either inflate overload
 * builds the tree from that layout and hands its root to bind. Code that inflated the tree some
 * other way can call bind directly. bind finds every required child by id and calls the private
 * constructor only after all of them are found, so a returned binding never holds a null field.
 * The root must be a FrameLayout, and it is exposed both by getRoot() and as flRoot.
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
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView;
import com.talbetia.city.forbiddencity365.widget.tvs.NormalTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemSearchArticleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, because bind passes the root view for both constructor arguments.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivMiniMap;

  @NonNull
  public final RoundedImageView ivPic;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llRoad;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final NormalTextView tvDesc;

  @NonNull
  public final NormalTextView tvRoadName;

  @NonNull
  public final FZTextView tvTitle;

  private ItemSearchArticleBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull ImageView ivMiniMap, @NonNull RoundedImageView ivPic, @NonNull LinearLayout llInfo,
      @NonNull LinearLayout llRoad, @NonNull LinearLayout llRoot, @NonNull NormalTextView tvDesc,
      @NonNull NormalTextView tvRoadName, @NonNull FZTextView tvTitle) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivMiniMap = ivMiniMap;
    this.ivPic = ivPic;
    this.llInfo = llInfo;
    this.llRoad = llRoad;
    this.llRoot = llRoot;
    this.tvDesc = tvDesc;
    this.tvRoadName = tvRoadName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout params for the root, but false is passed so
   * that the view is added by hand only when attachToParent is true; that path calls addView on
   * parent, so parent must then be non-null.
   */
  @NonNull
  public static ItemSearchArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchArticleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block while id still names the view being
    // sought, so the code after the block reports the first absent child in the order checked
    // here.
    missingId: {
      // Throws ClassCastException before any lookup if the root is not a FrameLayout; flRoot needs
      // no search by id since it is the root itself.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.ivMiniMap;
      ImageView ivMiniMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMiniMap == null) {
        break missingId;
      }

      id = R.id.ivPic;
      RoundedImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.llInfo;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.llRoad;
      LinearLayout llRoad = ViewBindings.findChildViewById(rootView, id);
      if (llRoad == null) {
        break missingId;
      }

      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      NormalTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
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

      return new ItemSearchArticleBinding((FrameLayout) rootView, flRoot, ivMiniMap, ivPic, llInfo,
          llRoad, llRoot, tvDesc, tvRoadName, tvTitle);
    }
    // Example: if ivMiniMap and ivPic exist but llInfo does not, id holds R.id.llInfo here and
    // getResourceName yields a name of the form <package>:id/llInfo for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
