/*
 * Listener event that passes the seek-forward increment, in milliseconds, from the held player
 * info to one listener.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.session.PlayerInfo;

public final class SeekForwardIncrementEvent implements ListenerSet.Event {
    public final PlayerInfo playerInfo;

    /**
     * The increment is read from the player info when the event is invoked, not when it is
     * constructed.
     */
    @Override
    public final void invoke(Object listener) {
        ((Player.Listener) listener).onSeekForwardIncrementChanged(playerInfo.seekForwardIncrementMs);
    }

    public SeekForwardIncrementEvent(PlayerInfo info) {
        playerInfo = info;
    }
}
