/*
 * Wraps a PlayerInfo snapshot as a listener-set event that tells each dispatched Player.Listener
 * the snapshot's repeat mode.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.session.PlayerInfo;

public final class RepeatModeEvent implements ListenerSet.Event {
    public final PlayerInfo playerInfo;

    public RepeatModeEvent(PlayerInfo playerInfo) {
        this.playerInfo = playerInfo;
    }

    /**
     * The repeat mode is read from the stored snapshot when the event is dispatched.
     */
    @Override
    public final void invoke(Object listener) {
        ((Player.Listener) listener).onRepeatModeChanged(this.playerInfo.repeatMode);
    }
}
