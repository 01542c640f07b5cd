/*
 * Listener event that forwards the stored controller info's playback state to a Player.Listener.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.session.MediaControllerImplLegacy;

public final class PlaybackStateEvent implements ListenerSet.Event {
    public final LegacyControllerInfo controllerInfo;

    public PlaybackStateEvent(LegacyControllerInfo controllerInfo) {
        this.controllerInfo = controllerInfo;
    }

    /**
     * playbackState is read when the event is invoked, not when it is created.
     */
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onPlaybackStateChanged(this.controllerInfo.playerInfo.playbackState);
    }
}
