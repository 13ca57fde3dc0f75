/*
 * Process-wide holder for the Activity that was set most recently. A WeakReference keeps the
 * holder from keeping that Activity alive. getCurrentActivity returns null before any set call and
 * after the Activity has been garbage-collected.
 */
package com.jx.jzaudioeditor.Utils;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class TopActivityManager {
    /**
     * The single instance is created eagerly when the class loads.
     */
    public static TopActivityManager instance = new TopActivityManager();

    public static TopActivityManager getInstance() {
        return instance;
    }

    //当前activity 弱引用
    private WeakReference<Activity> currentActivityWeakRef;

    /**
     * 获取当前activity
     *
     * @return
     */
    public Activity getCurrentActivity() {
        if (currentActivityWeakRef != null) {
            return currentActivityWeakRef.get();
        }
        return null;
    }

    /**
     * 设置当前activity
     *
     * @param activity
     */
    public void setCurrentActivity(Activity activity) {
        // Each call replaces the previous reference. Passing null stores a reference whose get()
        // returns null.
        currentActivityWeakRef = new WeakReference<>(activity);
    }

}
