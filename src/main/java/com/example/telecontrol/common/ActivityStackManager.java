/*
 * Keeps one shared list of live activities. MyActivity adds each screen in onCreate and removes it
 * in onDestroy, and finishAllActivities finishes every listed screen and then empties the list.
 */
package com.example.telecontrol.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Knows every live screen: MyActivity adds itself when created and removes itself when
 * destroyed.
 */
public class ActivityStackManager {
    private static final ActivityStackManager INSTANCE = new ActivityStackManager();
    private final List<Activity> mActivities = new ArrayList<>();

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    public void finishAllActivities() {
        // Loops over a copy, so a removeActivity call made while the loop runs cannot change the
        // list being walked.
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
        mActivities.clear();
    }
}
