/*
 * Extends the player library's VideoView only to expose its engine instance, cast to BasePlayer.
 */
package com.github.tvbox.osc.player;

import android.content.Context;

import com.lorretec.BasePlayer;

import xyz.doikki.videoplayer.player.VideoView;

/** The player screen's video view: the player library's VideoView, which also hands out its engine. */
public class VodVideoView extends VideoView {
    public VodVideoView(Context context) {
        super(context);
    }

    public BasePlayer getMediaPlayer() {
        // The cast holds only when the engine in use is a BasePlayer; any other type throws
        // ClassCastException.
        return (BasePlayer) mMediaPlayer;
    }
}
