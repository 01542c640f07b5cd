/*
 * Listener-set event that hands a Player.Listener the timeline from a captured PlayerInfo,
 * together with a change reason stored alongside it.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.session.PlayerInfo;

public final class TimelineChangedEvent implements ListenerSet.Event {
    public final PlayerInfo playerInfo;
    /**
     * Boxed reason that is unboxed when passed to onTimelineChanged, which takes an int, so a null
     * value would throw there.
     */
    public final Integer reason;

    public TimelineChangedEvent(PlayerInfo playerInfo, Integer reason) {
        this.playerInfo = playerInfo;
        this.reason = reason;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        PlayerInfo playerInfo = this.playerInfo;
        Integer reason = this.reason;
        ((Player.Listener) listener).onTimelineChanged(playerInfo.timeline, reason);
    }
}
