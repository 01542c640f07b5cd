/*
 * Adapts a PlayerInfo snapshot into a ListenerSet event. Its invoke casts each listener to
 * Player.Listener and hands it the snapshot's mediaMetadata through onMediaMetadataChanged.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.session.PlayerInfo;

public final class MediaMetadataEvent implements ListenerSet.Event {
    public final PlayerInfo playerInfo;

    public MediaMetadataEvent(PlayerInfo playerInfo) {
        this.playerInfo = playerInfo;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        PlayerInfo playerInfo = this.playerInfo;
        ((Player.Listener) listener).onMediaMetadataChanged(playerInfo.mediaMetadata);
    }
}
