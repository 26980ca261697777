package com.seltano.sxczapp.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * The app's own stack of open activities (not android.app.ActivityManager). BaseActivity adds
 * each activity in onCreate and removes it in onDestroy, so finishAll closes every open screen,
 * e.g. on logout or exit.
 */
public class ActivityManager {
    private static ActivityManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private ActivityManager() {
    }

    public static synchronized ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * Finishes every tracked activity and empties the stack. Static, because callers use both
     * ActivityManager.finishAll() and ActivityManager.getInstance().finishAll(); it delegates to
     * the single instance.
     */
    public static void finishAll() {
        getInstance().finishAllActivities();
    }

    private synchronized void finishAllActivities() {
        // A copy is walked, because a finished activity may remove itself while we iterate.
        List<Activity> activities = new ArrayList<>(activityStack);
        activityStack.clear();
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
