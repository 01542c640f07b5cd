/*
 * Wraps an Android NotificationChannel, which is built only on API level 26 (O) or higher; on
 * older devices the channel field stays null.
 */
package com.lorretec;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.blankj.utilcode.util.Utils;

public class AppNotificationChannel {
    /**
     * Uses the app's package name as both channel id and visible name, with default importance.
     */
    public static final AppNotificationChannel DEFAULT_CHANNEL = new AppNotificationChannel(Utils.getApp().getPackageName(), Utils.getApp().getPackageName(), NotificationManager.IMPORTANCE_DEFAULT);


    public NotificationChannel channel;

    public AppNotificationChannel(String channelId, CharSequence channelName, int importance) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channel = new NotificationChannel(channelId, channelName, importance);
        }
    }
}
