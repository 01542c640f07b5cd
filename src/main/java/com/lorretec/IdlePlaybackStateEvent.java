/*
 * Stateless listener event that tells each player listener the playback state became idle; the
 * shared INSTANCE can be reused because it carries no data.
 */
package com.lorretec;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class IdlePlaybackStateEvent implements ListenerSet.Event {
    public static final IdlePlaybackStateEvent INSTANCE = new IdlePlaybackStateEvent();

    public IdlePlaybackStateEvent() {
    }

    @Override
    public final void invoke(Object listener) {
        ((Player.Listener) listener).onPlaybackStateChanged(Player.STATE_IDLE);
    }
}
