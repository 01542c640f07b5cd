package com.lorretec;

import android.content.Context;

/** Player type 2: builds the ExoPlayer engine (PlayerWrapper2), handing it decoderFallback. */
public class ExoPlayerFactory extends PresenterFactory {
    public static boolean decoderFallback;

    @Override
    public BasePlayer createPresenter(Context context) {
        return new PlayerWrapper2(context, decoderFallback);
    }
}
