/*
 * Tells one Player.Listener that playWhenReady changed, taking the value from the playerInfo
 * inside the LegacyControllerInfo stored at construction.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.session.MediaControllerImplLegacy;

public final class PlayWhenReadyChangedEvent implements ListenerSet.Event {

    public PlayWhenReadyChangedEvent(LegacyControllerInfo controllerInfo) {
        this.info = controllerInfo;
    }

    @Override
    public final void invoke(Object listener) {
        // The reason passed is always the remote constant, whatever caused the change on the other
        // side.
        LegacyControllerInfo controllerInfo = this.info;
        ((Player.Listener) listener).onPlayWhenReadyChanged(controllerInfo.playerInfo.playWhenReady, Player.PLAY_WHEN_READY_CHANGE_REASON_REMOTE);
    }

    public final LegacyControllerInfo info;
}
