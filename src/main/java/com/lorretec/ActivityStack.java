/*
 * Finishes every tracked activity whose class is exactly cls; instances of subclasses are not
 * matched.
 */
package com.lorretec;

import android.app.Activity;

import java.util.ArrayList;

/** The open screens, as ActivityTracker keeps them: finishes those of a class. */
public final class ActivityStack {
    public static void finishActivity(Class<?> cls) {
        // Iterates over a copy, so the tracker's list can change during the loop without
        // disturbing it.
        for (Activity activity : new ArrayList<>(ActivityTracker.INSTANCE.activities)) {
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }
}
