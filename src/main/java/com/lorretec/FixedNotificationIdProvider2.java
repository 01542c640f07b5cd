package com.lorretec;

import androidx.media3.session.DefaultMediaNotificationProvider;
import androidx.media3.session.MediaSession;

public final class FixedNotificationIdProvider2 implements DefaultMediaNotificationProvider.NotificationIdProvider {
    public final int notificationId;

    public FixedNotificationIdProvider2(int notificationId) {
        this.notificationId = notificationId;
    }

    @Override
    public final int getNotificationId(MediaSession mediaSession) {
        return this.notificationId;
    }
}
