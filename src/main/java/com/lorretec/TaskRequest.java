/*
 * runOnUiThread runs the task at once when called on the UI thread and queues it otherwise;
 * invoke's return value is dropped.
 */
package com.lorretec;

import android.app.Activity;

/** Runs a task for an activity, on its main thread. */
public final class TaskRequest {
    public final Activity activity;

    public TaskRequest(Activity activity) {
        this.activity = activity;
    }

    public void start(final NoArgFunction<?> task) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                task.invoke();
            }
        });
    }
}
