/*
 * Listener-set event that tells each Player.Listener the shuffle mode, read from the PlayerInfo
 * passed at construction. A listener of another type throws ClassCastException.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.session.PlayerInfo;

public final class ShuffleModeChangedEvent implements ListenerSet.Event {
    public final PlayerInfo playerInfo;

    public ShuffleModeChangedEvent(PlayerInfo playerInfo) {
        this.playerInfo = playerInfo;
    }

    public final void invoke(Object obj) {
        ((Player.Listener) obj).onShuffleModeEnabledChanged(this.playerInfo.shuffleModeEnabled);
    }
}
