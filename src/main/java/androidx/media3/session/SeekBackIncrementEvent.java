/*
 * Listener event that reports the seek-back increment from the captured PlayerInfo to a
 * Player.Listener.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.session.PlayerInfo;

public final class SeekBackIncrementEvent implements ListenerSet.Event {
    public final PlayerInfo playerInfo;

    public SeekBackIncrementEvent(PlayerInfo playerInfo) {
        this.playerInfo = playerInfo;
    }

    /**
     * The value comes from the PlayerInfo captured at construction.
     */
    public final void invoke(Object listener) {
        ((Player.Listener) listener).onSeekBackIncrementChanged(this.playerInfo.seekBackIncrementMs);
    }
}
