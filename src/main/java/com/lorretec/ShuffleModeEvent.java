/*
 * A ListenerSet event that passes the captured shuffle flag to onShuffleModeEnabledChanged. The
 * listener must be a Player.Listener, or the cast throws ClassCastException.
 */
package com.lorretec;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class ShuffleModeEvent implements ListenerSet.Event {
    public final boolean shuffleModeEnabled;

    public ShuffleModeEvent(boolean shuffleModeEnabled) {
        this.shuffleModeEnabled = shuffleModeEnabled;
    }

    public final void invoke(Object listener) {
        ((Player.Listener) listener).onShuffleModeEnabledChanged(this.shuffleModeEnabled);
    }
}
