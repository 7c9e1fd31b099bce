// Stand-in for Umeng share's DeviceConfigInternal (com.umeng.socialize.utils), which no registry
// serves: the application context, taken from the running app (UMShareAPI.get sets it too).
package com.umeng.socialize.utils;

import android.content.Context;

public class DeviceConfigInternal {
    public static Context context = currentApplication();

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
