/*
 * Listener-set event that announces a volume to player listeners. It holds one PlayerInfo
 * reference, so every listener in the same dispatch reads the volume field of that same object.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.session.PlayerInfo;

public final class PlayerVolumeChangedEvent implements ListenerSet.Event {
    public final PlayerInfo playerInfo;

    public PlayerVolumeChangedEvent(PlayerInfo playerInfo) {
        this.playerInfo = playerInfo;
    }

    /**
     * Each listener gets the volume from the PlayerInfo captured at construction; every listener
     * must be a Player.Listener, or the cast fails.
     */
    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        ((Player.Listener) listener).onVolumeChanged(this.playerInfo.volume);
    }
}
