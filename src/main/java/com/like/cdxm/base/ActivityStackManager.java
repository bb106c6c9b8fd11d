/*
 * Eagerly built single instance that keeps a list of live activities, appending each on create and
 * removing it on destroy.
 */
package com.like.cdxm.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: Activity 栈，MyActivity 在 onCreate 时加入、onDestroy 时移除
 */
public class ActivityStackManager {
    private static final ActivityStackManager INSTANCE = new ActivityStackManager();
    /**
     * Holds strong references until onActivityDestroyed runs; adding the same activity twice
     * stores it twice, and each remove drops only one occurrence.
     */
    private final List<Activity> mActivities = new ArrayList<>();

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public void onActivityCreated(Activity activity) {
        mActivities.add(activity);
    }

    public void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
    }
}
