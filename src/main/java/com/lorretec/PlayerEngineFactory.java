/*
 * Bridges the video player library's createPlayer to createEngine, so subclasses implement only
 * createEngine for their BasePlayer type.
 */
package com.lorretec;

import android.content.Context;

import xyz.doikki.videoplayer.player.PlayerFactory;

public abstract class PlayerEngineFactory<P extends BasePlayer> extends PlayerFactory<P> {
    /**
     * Subclasses return a BasePlayer subtype built from the given context.
     */
    public abstract P createEngine(Context context);

    /** VideoView asks its factory for the player under this name. */
    @Override
    public P createPlayer(Context context) {
        return createEngine(context);
    }
}
