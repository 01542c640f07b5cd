/*
 * Passes app status listeners through to the utility library and closes the app by finishing each
 * tracked activity, then ending the process.
 */
package com.lorretec;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;

/**
 * @Description APP退出及状态监听工具类。
 */
public final class AppExit {
    public static void registerAppStatusChangedListener(@NonNull final AppStatusListener listener) {
        AppUtils.registerAppStatusChangedListener(listener);
    }

    public static void unregisterAppStatusChangedListener(@NonNull final AppStatusListener listener) {
        AppUtils.unregisterAppStatusChangedListener(listener);
    }

    /**
     * Exit the application.
     */
    public static void exitApp() {
        for (Activity activity : ActivityUtils.getActivityList()) {
            activity.finish();
            // Zero for both animation resources means no closing transition plays.
            activity.overridePendingTransition(0, 0);
        }
        // Runs right after the finish requests, so the process ends without waiting for them.
        System.exit(0);
    }
}
