package com.talbetia.city.forbiddencity365.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities that attach themselves while they live (BaseAsyncActivity does so from onCreate
 * to onDestroy), in the order they attached.
 */
public class ActivityManager {

    private static final ActivityManager INSTANCE = new ActivityManager();

    private final List<Activity> activities = new ArrayList<>();

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public void attach(Activity activity) {
        activities.add(activity);
    }

    public void detach(Activity activity) {
        activities.remove(activity);
    }
}
