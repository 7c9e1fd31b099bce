// Stand-in for NotchScreenTool's NotchScreenManager (com.smarx.notchlib), which no registry serves:
// lets the window use the display cutout area and reports the cutout read from the window insets.
package com.smarx.notchlib;

import android.app.Activity;
import android.graphics.Rect;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

public class NotchScreenManager {
    private static final NotchScreenManager INSTANCE = new NotchScreenManager();

    public static NotchScreenManager getInstance() {
        return INSTANCE;
    }

    public void setDisplayInNotch(Activity activity) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        activity.getWindow().setAttributes(params);
    }

    /** Answers once the window is laid out, when its insets are known; no cutout: no notch. */
    public void getNotchInfo(Activity activity, NotchCallback callback) {
        final View decor = activity.getWindow().getDecorView();
        decor.post(() -> {
            NotchInfo info = new NotchInfo();
            WindowInsets insets = decor.getRootWindowInsets();
            DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
            if (cutout != null) info.notchRects.addAll(cutout.getBoundingRects());
            info.hasNotch = !info.notchRects.isEmpty();
            callback.onResult(info);
        });
    }

    public interface NotchCallback {
        void onResult(NotchInfo notchInfo);
    }

    public static class NotchInfo {
        public boolean hasNotch;
        public final List<Rect> notchRects = new ArrayList<>();
    }
}
