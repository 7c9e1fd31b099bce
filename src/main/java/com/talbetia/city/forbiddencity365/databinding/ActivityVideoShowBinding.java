/*
 * Binds the activity_video_show layout, whose root is a FrameLayout, to typed fields: a media3
 * PlayerView, an AppCompatSeekBar, four image views, the title view and four text views. The
 * inflate overloads build the tree from that layout and pass it to bind. bind checks eleven ids
 * one after another and stops at the first absent one, which it reports by resource name. On
 * success it returns a holder whose fields stay fixed for the holder's lifetime, so code driving
 * the player, the seek bar and the time labels can keep these references instead of searching the
 * tree again.
 */
package com.talbetia.city.forbiddencity365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbetia.city.forbiddencity365.R;
import com.talbetia.city.forbiddencity365.widget.BaseTitle;
import com.talbetia.city.forbiddencity365.widget.tvs.FZTextView;
import com.talbetia.city.forbiddencity365.widget.tvs.MediumTextView;
import com.talbetia.city.forbiddencity365.widget.tvs.NormalTextView;

public final class ActivityVideoShowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivCollectTip;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivShare;

  /**
   * Uses the AppCompat seek bar, so any code that drives it gets the AppCompatSeekBar type
   * directly rather than a plain SeekBar.
   */
  @NonNull
  public final AppCompatSeekBar pbSeek;

  /**
   * Typed as media3's PlayerView, so callers can attach a player to it without casting.
   */
  @NonNull
  public final PlayerView pvVideo;

  @NonNull
  public final BaseTitle title;

  @NonNull
  public final MediumTextView tvAllDuration;

  @NonNull
  public final MediumTextView tvCurrentDuration;

  @NonNull
  public final NormalTextView tvVideoSubTitle;

  @NonNull
  public final FZTextView tvVideoTitle;

  /**
   * All eleven child views plus the root arrive here already checked for null by bind.
   */
  private ActivityVideoShowBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCollect,
      @NonNull ImageView ivCollectTip, @NonNull ImageView ivPlay, @NonNull ImageView ivShare,
      @NonNull AppCompatSeekBar pbSeek, @NonNull PlayerView pvVideo, @NonNull BaseTitle title,
      @NonNull MediumTextView tvAllDuration, @NonNull MediumTextView tvCurrentDuration,
      @NonNull NormalTextView tvVideoSubTitle, @NonNull FZTextView tvVideoTitle) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.ivCollectTip = ivCollectTip;
    this.ivPlay = ivPlay;
    this.ivShare = ivShare;
    this.pbSeek = pbSeek;
    this.pvVideo = pvVideo;
    this.title = title;
    this.tvAllDuration = tvAllDuration;
    this.tvCurrentDuration = tvCurrentDuration;
    this.tvVideoSubTitle = tvVideoSubTitle;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attachment happens below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoShowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.ivCollect;
      // Each lookup records its id before searching, so a null result breaks out with exactly that
      // id; for example, a missing pvVideo leaves id equal to R.id.pvVideo after the first five
      // lookups succeed.
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ivCollectTip;
      ImageView ivCollectTip = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectTip == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.pbSeek;
      // The assignment casts the found view to AppCompatSeekBar, so a view with this id but a
      // different class would throw ClassCastException rather than being reported as missing.
      AppCompatSeekBar pbSeek = ViewBindings.findChildViewById(rootView, id);
      if (pbSeek == null) {
        break missingId;
      }

      id = R.id.pvVideo;
      PlayerView pvVideo = ViewBindings.findChildViewById(rootView, id);
      if (pvVideo == null) {
        break missingId;
      }

      id = R.id.title;
      BaseTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvAllDuration;
      MediumTextView tvAllDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvAllDuration == null) {
        break missingId;
      }

      id = R.id.tvCurrentDuration;
      MediumTextView tvCurrentDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDuration == null) {
        break missingId;
      }

      id = R.id.tvVideoSubTitle;
      NormalTextView tvVideoSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSubTitle == null) {
        break missingId;
      }

      id = R.id.tvVideoTitle;
      FZTextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ActivityVideoShowBinding((FrameLayout) rootView, ivCollect, ivCollectTip, ivPlay,
          ivShare, pbSeek, pvVideo, title, tvAllDuration, tvCurrentDuration, tvVideoSubTitle,
          tvVideoTitle);
    }
    // Runs only after a break, and converts the last id tried into its package:id/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
