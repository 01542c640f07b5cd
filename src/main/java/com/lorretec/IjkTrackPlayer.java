/*
 * Switches audio and subtitle tracks on the wrapped ijk player by track index.
 */
package com.lorretec;

import android.content.Context;

/**
 * The ijk engine as the player factory builds it: its audio and subtitle tracks are switched in the
 * player itself, by their index in the player's track list.
 */
public class IjkTrackPlayer extends IjkPlayerAdapter {

    public IjkTrackPlayer(Context context) {
        super(context);
    }

    public void selectTrack(int index) {
        // The index is passed unchanged to the player's own selectTrack.
        this.player.selectTrack(index);
    }
}
