/*
 * Keeps the application's live activities in a list ordered by creation, through one shared
 * instance that receives activity lifecycle callbacks. Created activities are appended and
 * destroyed ones are removed, so the last element is the newest activity still alive. Only
 * creation and destruction change the list; the other callbacks just reject null arguments.
 */
package com.lorretec;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public static final ActivityTracker INSTANCE = new ActivityTracker();

    /**
     * The order is creation order, not focus order: an activity that is resumed again does not
     * move to the end.
     */
    public final ArrayList<Activity> activities = new ArrayList<>();

    /**
     * The live activity created last, or null when none is alive.
     */
    public Activity getTopActivity() {
        // Example: A and then B are created and B is destroyed; the list holds only A, so A is
        // returned.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        KotlinIntrinsics.checkNotNullParameter(activity, "activity");
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        KotlinIntrinsics.checkNotNullParameter(activity, "activity");
        activities.remove(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        KotlinIntrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        KotlinIntrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        KotlinIntrinsics.checkNotNullParameter(activity, "activity");
        KotlinIntrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        KotlinIntrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        KotlinIntrinsics.checkNotNullParameter(activity, "activity");
    }
}
