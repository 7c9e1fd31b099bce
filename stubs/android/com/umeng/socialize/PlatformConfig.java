// Stand-in for Umeng share's PlatformConfig (com.umeng.socialize), which no registry serves: a
// plain stand-in that keeps each platform's keys and file provider.
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {
    private static final Map<String, String> CONFIG = new HashMap<>();

    public static void setWeixin(String appId, String appSecret) {
        CONFIG.put("weixin.appId", appId);
        CONFIG.put("weixin.appSecret", appSecret);
    }

    public static void setWXFileProvider(String authority) {
        CONFIG.put("weixin.fileProvider", authority);
    }

    public static void setQQZone(String appId, String appKey) {
        CONFIG.put("qq.appId", appId);
        CONFIG.put("qq.appKey", appKey);
    }

    public static void setQQFileProvider(String authority) {
        CONFIG.put("qq.fileProvider", authority);
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        CONFIG.put("sina.appKey", appKey);
        CONFIG.put("sina.appSecret", appSecret);
        CONFIG.put("sina.redirectUrl", redirectUrl);
    }

    public static void setSinaFileProvider(String authority) {
        CONFIG.put("sina.fileProvider", authority);
    }

    /** The WeChat app id given to setWeixin, or null. */
    public static String getWeixinAppId() {
        return CONFIG.get("weixin.appId");
    }
}
