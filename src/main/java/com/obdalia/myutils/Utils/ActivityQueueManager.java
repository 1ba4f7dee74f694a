/*
 * One shared instance keeps activities in the order they were pushed until each one is popped.
 */
package com.obdalia.myutils.Utils;

import android.app.Activity;

import java.util.LinkedList;

/**
 * The open screens, oldest first.
 */
public class ActivityQueueManager {
    private static final ActivityQueueManager INSTANCE = new ActivityQueueManager();
    private final LinkedList<Activity> queue = new LinkedList<>();

    public static ActivityQueueManager getInstance() {
        return INSTANCE;
    }

    public void pushActivity(Activity activity) {
        queue.add(activity);
    }

    public void popActivity(Activity activity) {
        // Removes the first matching entry, so an activity pushed twice needs two pops.
        queue.remove(activity);
    }
}
