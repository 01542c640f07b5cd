/*
 * Turns the library's asynchronous prepare into one prepare step, so an engine needs to implement
 * only prepare. It also gives empty stop, options and surface hooks that an engine overrides as it
 * needs.
 */
package com.lorretec;

import android.view.SurfaceHolder;

import xyz.doikki.videoplayer.player.AbstractPlayer;

/**
 * Base of the app's player engines: the player library's AbstractPlayer, which VideoView drives and
 * whose listener (mPlayerEventListener) hears the engine's events. Engines prepare in prepare().
 */
public abstract class BasePlayer extends AbstractPlayer {

    public abstract void prepare();

    @Override
    public void prepareAsync() {
        prepare();
    }

    @Override
    public void stop() {
    }

    @Override
    public void setOptions() {
    }

    public void onSurfaceHolderSet(SurfaceHolder surfaceHolder) {
    }

    public void clearDisplay(SurfaceHolder surfaceHolder) {
    }

    public void setPreviewDisplay(SurfaceHolder surfaceHolder) {
    }
}
