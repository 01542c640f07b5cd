package com.lorretec;

import android.content.Context;

public class NotificationProviderFactory extends PlayerEngineFactory {
    public static boolean enabled;

    @Override
    public BasePlayer createEngine(Context context) {
        return new ExoMediaPlayer(context, enabled);
    }
}
