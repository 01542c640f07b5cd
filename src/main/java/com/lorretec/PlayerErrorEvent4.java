/*
 * ListenerSet event that hands the stored PlaybackException to each listener's onPlayerError.
 * Every listener it is invoked with must be a Player.Listener, or the cast throws.
 */
package com.lorretec;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class PlayerErrorEvent4 implements ListenerSet.Event {
    public final PlaybackException error;

    @Override
    public final void invoke(Object listener) {
        // 在 Java 中，将 PlaybackException 作为参数传递给 Player.Listener.onPlayerError 方法
        PlaybackException error = this.error;
        ((Player.Listener) listener).onPlayerError(error);
    }

    public PlayerErrorEvent4(PlaybackException error) {
        this.error = error;
    }
}
