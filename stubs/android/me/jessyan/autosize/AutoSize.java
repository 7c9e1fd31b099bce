// Stand-in for AndroidAutoSize's AutoSize (me.jessyan.autosize), which no registry serves: sets
// the density of each created Activity (and, with setCustomFragment, Fragment) that implements
// CustomAdapt so that its design size in dp fills the screen; other Activities keep the system
// density.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import me.jessyan.autosize.internal.CustomAdapt;

public final class AutoSize {
    private static boolean initialized;

    private AutoSize() {
    }

    public static synchronized void initCompatMultiProcess(Context context) {
        if (initialized) return;
        initialized = true;
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                        autoConvertDensity(activity, activity);
                        if (AutoSizeConfig.getInstance().isCustomFragment() && activity instanceof FragmentActivity) {
                            ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                                    new FragmentManager.FragmentLifecycleCallbacks() {
                                        @Override
                                        public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle state) {
                                            if (f instanceof CustomAdapt) autoConvertDensity(f, activity);
                                        }
                                    }, true);
                        }
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                        // Resources can be shared between Activities: set this one's density again.
                        autoConvertDensity(activity, activity);
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                    }
                });
    }

    /** Sets the activity's density for target: from its CustomAdapt size, else the system's. */
    public static void autoConvertDensity(Object target, Activity activity) {
        onAdaptListener listener = AutoSizeConfig.getInstance().getOnAdaptListener();
        if (listener != null) listener.onAdaptBefore(target, activity);
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        float density = system.density;
        if (target instanceof CustomAdapt) {
            CustomAdapt adapt = (CustomAdapt) target;
            int sizeInPx = adapt.isBaseOnWidth() ? system.widthPixels : system.heightPixels;
            density = sizeInPx / adapt.getSizeInDp();
        }
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        metrics.density = density;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        metrics.scaledDensity = density * (system.scaledDensity / system.density);
        if (listener != null) listener.onAdaptAfter(target, activity);
    }
}
