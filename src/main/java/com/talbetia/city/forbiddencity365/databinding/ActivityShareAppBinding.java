/*
 * Binds the activity_share_app layout, whose root is a FrameLayout, to six ImageViews, a
 * BaseTitle, an FZTextView and a ViewPager2. inflate produces the root and bind resolves the nine
 * ids in sequence. bind returns an instance only when every id is present and otherwise throws a
 * NullPointerException naming the first one absent.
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
import androidx.viewpager2.widget.ViewPager2;

import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.widget.BaseTitle;
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView;

/**
 * getRoot and the bind cast both use FrameLayout, so the layout's top element must stay a
 * FrameLayout.
 */
public final class ActivityShareAppBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivQQ;

  @NonNull
  public final ImageView ivSaveTip;

  @NonNull
  public final ImageView ivSina;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final ImageView ivWxFriend;

  @NonNull
  public final BaseTitle title;

  @NonNull
  public final FZTextView tvIndex;

  @NonNull
  public final ViewPager2 vp2;

  /**
   * The constructor is private, so callers obtain instances only through bind or inflate, which
   * guarantee non-null fields.
   */
  private ActivityShareAppBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDownload,
      @NonNull ImageView ivQQ, @NonNull ImageView ivSaveTip, @NonNull ImageView ivSina,
      @NonNull ImageView ivWx, @NonNull ImageView ivWxFriend, @NonNull BaseTitle title,
      @NonNull FZTextView tvIndex, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.ivQQ = ivQQ;
    this.ivSaveTip = ivSaveTip;
    this.ivSina = ivSina;
    this.ivWx = ivWx;
    this.ivWxFriend = ivWxFriend;
    this.title = title;
    this.tvIndex = tvIndex;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), leaving the caller responsible for placing the
    // root in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, because that would return the parent and bind
    // would then search from the wrong view.
    View root = inflater.inflate(R.layout.activity_share_app, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareAppBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null breaks out with id naming that view, and later
    // ids are never checked.
    missingId: {
      id = R.id.ivDownload;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivQQ;
      ImageView ivQQ = ViewBindings.findChildViewById(rootView, id);
      if (ivQQ == null) {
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

      id = R.id.title;
      BaseTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      FZTextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root cast is the one remaining step that
      // can fail.
      return new ActivityShareAppBinding((FrameLayout) rootView, ivDownload, ivQQ, ivSaveTip,
          ivSina, ivWx, ivWxFriend, title, tvIndex, vp2);
    }
    // Produces the resource entry name of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
