// Stand-in for Umeng share's UMShareConfig (com.umeng.socialize), which no registry serves: a plain
// stand-in that keeps the sign-in setting.
package com.umeng.socialize;

public class UMShareConfig {
    private boolean needAuthOnGetUserInfo;

    /** True: each getPlatformInfo asks the user to authorize again. */
    public void isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
    }
}
