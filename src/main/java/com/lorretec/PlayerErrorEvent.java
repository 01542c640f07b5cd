/*
 * Listener event that passes the PlaybackException captured at construction, unchanged, to the
 * onPlayerErrorChanged method of each Player.Listener it is invoked on.
 */
package com.lorretec;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class PlayerErrorEvent implements ListenerSet.Event {
    public final PlaybackException error;

    public PlayerErrorEvent(PlaybackException error) {
        this.error = error;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        ((Player.Listener) listener).onPlayerErrorChanged(this.error);
    }
}
