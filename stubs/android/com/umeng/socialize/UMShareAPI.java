// Stand-in for Umeng share's UMShareAPI (com.umeng.socialize), which no registry serves. Sharing and
// third-party sign-in are services that are not rebuilt: this plain stand-in lets the app's code run
// on through its callbacks. isInstall asks the PackageManager whether the platform's app is
// installed. What a platform answers to getPlatformInfo is handed in through platformAnswers by a
// test or the start; without an answer the sign-in is cancelled, without the app it fails.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.DeviceConfigInternal;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UMShareAPI {
    /** The user info each platform answers to getPlatformInfo (e.g. "accessToken" for SINA). */
    public static final Map<SHARE_MEDIA, Map<String, String>> platformAnswers = new ConcurrentHashMap<>();

    private static UMShareAPI instance;
    private UMShareConfig shareConfig = new UMShareConfig();

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
            DeviceConfigInternal.context = context.getApplicationContext();
        }
        return instance;
    }

    /** No other app's screen is opened by this stand-in, so no result comes back to hand on. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** This stand-in keeps no Activity or listener between calls, so there is nothing to let go. */
    public void release() {
    }

    public void setShareConfig(UMShareConfig config) {
        shareConfig = config;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo(platform.appPackage, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        Map<String, String> answer = platformAnswers.get(platform);
        if (!isInstall(activity, platform)) {
            listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE, new IllegalStateException(platform + " app is not installed"));
        } else if (answer == null) {
            listener.onCancel(platform, UMAuthListener.ACTION_GET_PROFILE);
        } else {
            listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, new HashMap<>(answer));
        }
    }

    /** Forgets the sign-in with platform; this stand-in keeps none, so it only reports done. */
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) return;
        listener.onStart(platform);
        listener.onComplete(platform, UMAuthListener.ACTION_DELETE, new HashMap<>());
    }
}
