/*
 * Listener-set event that passes the current tracks stored in a captured PlayerInfo to a
 * Player.Listener's onTracksChanged when the listener set invokes it.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.session.PlayerInfo;

public final class TracksChangedEvent implements ListenerSet.Event {
    public final PlayerInfo playerInfo;

    public TracksChangedEvent(PlayerInfo playerInfo) {
        this.playerInfo = playerInfo;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        ((Player.Listener) listener).onTracksChanged(this.playerInfo.currentTracks);
    }
}
