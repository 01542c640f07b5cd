/*
 * Returns DefaultMediaNotificationProvider.DEFAULT_NOTIFICATION_ID for every media session, so all
 * sessions share one notification ID. INSTANCE is the shared instance to pass to the provider.
 */
package com.lorretec;

import androidx.media3.session.DefaultMediaNotificationProvider;
import androidx.media3.session.MediaSession;

public final class FixedNotificationIdProvider implements DefaultMediaNotificationProvider.NotificationIdProvider {
    public static final FixedNotificationIdProvider INSTANCE = new FixedNotificationIdProvider();

    @Override
    public final int getNotificationId(MediaSession mediaSession) {
        return DefaultMediaNotificationProvider.DEFAULT_NOTIFICATION_ID;
    }
}
