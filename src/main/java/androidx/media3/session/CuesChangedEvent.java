/*
 * Event for a listener set that, when invoked, casts the listener to Player.Listener and delivers
 * the cue group held in the captured PlayerInfo snapshot.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.session.PlayerInfo;

public final class CuesChangedEvent implements ListenerSet.Event {
    public final PlayerInfo playerInfo;

    public CuesChangedEvent(PlayerInfo playerInfo) {
        this.playerInfo = playerInfo;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        ((Player.Listener) listener).onCues(this.playerInfo.cueGroup);
    }
}
