// Stand-in for Umeng share's ShareAction (com.umeng.socialize), which no registry serves. Sharing is
// a service that is not rebuilt: share() sends nothing; it tells the callback onStart and then
// onResult when the platform's app is installed, else onError.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private BaseMediaObject media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        callback = listener;
        return this;
    }

    public void share() {
        if (callback == null) return;
        callback.onStart(platform);
        if (UMShareAPI.get(activity).isInstall(activity, platform)) {
            callback.onResult(platform);
        } else {
            callback.onError(platform, new IllegalStateException(platform + " app is not installed"));
        }
    }
}
