/*
 * Supplies the default player engine: each call builds a new AndroidMediaPlayer for the given
 * context.
 */
package com.lorretec;

import android.content.Context;

public class DefaultPlayerFactory extends PlayerEngineFactory {
    @Override // com.lorretec.PlayerEngineFactory
    public BasePlayer createEngine(Context context) {
        return new AndroidMediaPlayer(context);
    }
}
