/*
 * Gives media notifications a fixed id chosen at construction.
 */
package com.lorretec;

import androidx.media3.session.DefaultMediaNotificationProvider;
import androidx.media3.session.MediaSession;

public final class ConfiguredNotificationIdProvider implements DefaultMediaNotificationProvider.NotificationIdProvider {
    public final int notificationId;

    public ConfiguredNotificationIdProvider(int notificationId) {
        this.notificationId = notificationId;
    }

    @Override
    public final int getNotificationId(MediaSession mediaSession) {
        // Every session gets the same id, so a new notification replaces the one already shown
        // under that id.
        return this.notificationId;
    }
}
