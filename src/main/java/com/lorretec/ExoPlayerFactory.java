/*
 * Creates a fresh ExoMediaPlayer on each call. decoderFallback is static and read at each call, so
 * changing it affects only engines built afterwards.
 */
package com.lorretec;

import android.content.Context;

/** Player type 2: builds the ExoPlayer engine (ExoMediaPlayer), handing it decoderFallback. */
public class ExoPlayerFactory extends PlayerEngineFactory {
    public static boolean decoderFallback;

    @Override
    public BasePlayer createEngine(Context context) {
        return new ExoMediaPlayer(context, decoderFallback);
    }
}
