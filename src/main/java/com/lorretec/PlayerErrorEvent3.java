/*
 * Listener event that delivers one stored playback error to each listener it is invoked on,
 * through onPlayerError.
 */
package com.lorretec;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class PlayerErrorEvent3 implements ListenerSet.Event {
    public final PlaybackException error;

    @Override
    public final void invoke(Object listener) {
        ((Player.Listener) listener).onPlayerError(error);
    }

    public PlayerErrorEvent3(PlaybackException exception) {
        error = exception;
    }
}
