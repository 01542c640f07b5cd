/*
 * Wraps a PlaybackException as a ListenerSet event. Its invoke casts each listener to
 * Player.Listener and reports the stored error through onPlayerErrorChanged.
 */
package com.lorretec;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class PlayerErrorEvent2 implements ListenerSet.Event {
    public final PlaybackException error;

    public PlayerErrorEvent2(PlaybackException error) {
        this.error = error;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        PlaybackException error = this.error;
        ((Player.Listener) listener).onPlayerErrorChanged(error);
    }
}
