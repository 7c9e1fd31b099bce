// Stand-in for the QQ SDK's Tencent (com.tencent.tauth), which no registry serves: a plain
// stand-in that only keeps whether the user granted the privacy permission.
package com.tencent.tauth;

public class Tencent {
    private static boolean permissionGranted;

    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }
}
