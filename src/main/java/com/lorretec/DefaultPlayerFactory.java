package com.lorretec;

import android.content.Context;

public class DefaultPlayerFactory extends PresenterFactory {
    @Override // com.lorretec.PresenterFactory
    public BasePlayer createPresenter(Context context) {
        // Each call builds a new AndroidMediaPlayer; no instance is shared between calls.
        return new AndroidMediaPlayer(context);
    }
}
