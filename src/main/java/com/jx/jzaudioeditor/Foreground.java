package com.jx.jzaudioeditor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.jx.jzaudioeditor.Utils.TopActivityManager;

/**
 * Tracks whether any activity of the app is visible, and keeps TopActivityManager pointed at the
 * activity last resumed.
 */
public class Foreground implements Application.ActivityLifecycleCallbacks {

    private static Foreground instance;

    // Activities between onStart and onStop.
    private int startedCount = 0;

    // Each application counts its own activities (a test host creates one per test).
    public static void init(Application application) {
        instance = new Foreground();
        application.registerActivityLifecycleCallbacks(instance);
    }

    public static Foreground get() {
        return instance;
    }

    public boolean isForeground() {
        return startedCount > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        TopActivityManager.getInstance().setCurrentActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
