/*
 * Listener-set event that reports the track selection parameters from a captured PlayerInfo
 * through onTrackSelectionParametersChanged; the listener must be a Player.Listener or the cast
 * throws.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.session.PlayerInfo;

public final class TrackSelectionChangedEvent implements ListenerSet.Event {
    public final PlayerInfo playerInfo;

    public TrackSelectionChangedEvent(PlayerInfo playerInfo) {
        this.playerInfo = playerInfo;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        ((Player.Listener) listener).onTrackSelectionParametersChanged(this.playerInfo.trackSelectionParameters);
    }
}
