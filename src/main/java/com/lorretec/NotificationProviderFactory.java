package com.lorretec;

import android.content.Context;

public class NotificationProviderFactory extends PresenterFactory {
    public static boolean enabled;

    @Override
    public BasePlayer createPresenter(Context context) {
        return new PlayerWrapper2(context, enabled);
    }
}
