package com.lorretec;

import android.app.Activity;

import androidx.annotation.NonNull;

/**
 * @Description APP退出及状态监听工具类。
 */
public final class AppExit {
    public static void registerAppStatusChangedListener(@NonNull final AppStatusListener listener) {
        AppUtils.addOnAppStatusChangedListener(listener);
    }

    public static void unregisterAppStatusChangedListener(@NonNull final AppStatusListener listener) {
        AppUtils.removeOnAppStatusChangedListener(listener);
    }

    /**
     * Exit the application.
     */
    public static void exitApp() {
        for (Activity activity : AppUtils.getActivityList()) {
            activity.finish();
            activity.overridePendingTransition(0, 0);
        }
        System.exit(0);
    }
}
