/*
 * Listener event that passes one flag to each Player.Listener it is invoked on. That flag is
 * whether the player is playing, read from the isPlaying field of the PlayerInfo captured at
 * construction.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.session.PlayerInfo;

public final class PlayingStateEvent implements ListenerSet.Event {
    public final PlayerInfo playerInfo;

    public PlayingStateEvent(PlayerInfo playerInfo) {
        this.playerInfo = playerInfo;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        ((Player.Listener) listener).onIsPlayingChanged(this.playerInfo.isPlaying);
    }
}
