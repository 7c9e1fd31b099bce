// Stand-in for Umeng share's Config (com.umeng.socialize), which no registry serves: a plain
// stand-in that keeps the share settings.
package com.umeng.socialize;

public class Config {
    /** True: mini-program shares open the released mini program. */
    private static boolean mini;

    public static void setMini() {
        mini = true;
    }
}
