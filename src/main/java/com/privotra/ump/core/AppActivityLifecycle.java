/*
 * Lifecycle callbacks that deliver exactly one activity to a subscriber: the first resumed
 * UnityPlayerActivity. Delivery is posted to that activity's decor view rather than made from the
 * resume callback itself. A flag ensures later resumes, or several posts queued before the first
 * runs, never call the subscriber again.
 */
package com.privotra.ump.core;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.function.Consumer;

public class AppActivityLifecycle implements Application.ActivityLifecycleCallbacks {

    private Consumer<Activity> _subscriber;
    /**
     * One-shot flag. It is read and set only on the main thread, from onActivityResumed and the
     * posted runnable.
     */
    private boolean _fired = false;

    public AppActivityLifecycle(Consumer<Activity> subscriber) {
        _subscriber = subscriber;
    }

    private boolean isOurProject(Activity activity) {
        Intent launchIntent = activity.getPackageManager()
                .getLaunchIntentForPackage(activity.getPackageName());

        return launchIntent != null
                && launchIntent.getComponent() != null
                && activity.getClass().getName()
                .equals(launchIntent.getComponent().getClassName());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // After the subscriber has fired, every later resume is ignored.
        if (_fired) return;

        String activityName = activity.getClass().getName();

        if (activityName.equals("com.unity3d.player.UnityPlayerActivity")) {

            View decorView = activity.getWindow().getDecorView();

            // Posting defers the call until the decor view's queue runs it, after
            // onActivityResumed returns. The flag is checked again because several resumes may
            // each post before the first runnable executes.
            decorView.post(() -> {
                if (!_fired) {
                    _fired = true;

                    _subscriber.accept(activity);
                }
            });
        }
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
}
