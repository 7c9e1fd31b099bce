// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu.gsyvideoplayer), which no
// registry serves: a VideoView under a thumbnail with a start button, a back button and a
// full-screen button; full screen moves the player over the activity's content, and back.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

public class StandardGSYVideoPlayer extends FrameLayout {
    private final VideoView videoView;
    private final FrameLayout thumbContainer;
    private final ImageView startButton;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private View thumbImageView;
    private int enlargeImageRes;
    private int shrinkImageRes;
    private boolean ifCurrentIsFullscreen;
    private boolean hidActionBar;
    private boolean hidStatusBar;
    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        startButton = button(context, android.R.drawable.ic_media_play, Gravity.CENTER);
        backButton = button(context, android.R.drawable.ic_menu_revert, Gravity.TOP | Gravity.START);
        fullscreenButton = button(context, android.R.drawable.ic_menu_crop, Gravity.BOTTOM | Gravity.END);
        startButton.setOnClickListener(v -> {
            thumbContainer.setVisibility(GONE);
            startButton.setVisibility(GONE);
            videoView.start();
        });
        videoView.setOnCompletionListener(mp -> startButton.setVisibility(VISIBLE));
    }

    private ImageView button(Context context, int res, int gravity) {
        ImageView button = new ImageView(context);
        button.setImageResource(res);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return button;
    }

    /** Loads the video; playback starts when the start button is tapped. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        videoView.setVideoURI(Uri.parse(url));
        return true;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public View getThumbImageView() {
        return thumbImageView;
    }

    public void setThumbImageView(View view) {
        thumbImageView = view;
        thumbContainer.removeAllViews();
        thumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setEnlargeImageRes(int res) {
        enlargeImageRes = res;
        if (!ifCurrentIsFullscreen) fullscreenButton.setImageResource(res);
    }

    public void setShrinkImageRes(int res) {
        shrinkImageRes = res;
        if (ifCurrentIsFullscreen) fullscreenButton.setImageResource(res);
    }

    public boolean isIfCurrentIsFullscreen() {
        return ifCurrentIsFullscreen;
    }

    /** Shows the player over the whole content of the activity; statusBar hides the status bar. */
    public void startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (ifCurrentIsFullscreen) return;
        Activity activity = (Activity) context;
        normalParent = (ViewGroup) getParent();
        normalIndex = normalParent.indexOfChild(this);
        normalParams = getLayoutParams();
        normalParent.removeView(this);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(this,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        hidActionBar = actionBar && activity.getActionBar() != null && activity.getActionBar().isShowing();
        if (hidActionBar) activity.getActionBar().hide();
        hidStatusBar = statusBar;
        if (statusBar) activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ifCurrentIsFullscreen = true;
        if (shrinkImageRes != 0) fullscreenButton.setImageResource(shrinkImageRes);
    }

    /** Puts the player back where it was before startWindowFullscreen. */
    public void onBackFullscreen() {
        if (!ifCurrentIsFullscreen) return;
        Activity activity = (Activity) getContext();
        ((ViewGroup) getParent()).removeView(this);
        normalParent.addView(this, normalIndex, normalParams);
        if (hidActionBar) activity.getActionBar().show();
        if (hidStatusBar) activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ifCurrentIsFullscreen = false;
        if (enlargeImageRes != 0) fullscreenButton.setImageResource(enlargeImageRes);
    }

    public void release() {
        videoView.stopPlayback();
    }
}
