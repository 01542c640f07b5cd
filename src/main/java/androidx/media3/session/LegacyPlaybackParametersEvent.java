/*
 * Listener-set event that passes the playback parameters held in a LegacyControllerInfo's
 * playerInfo to each Player.Listener. The info object is fixed at construction and read on every
 * invoke.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.session.MediaControllerImplLegacy;

public final class LegacyPlaybackParametersEvent implements ListenerSet.Event {
    public final LegacyControllerInfo controllerInfo;

    public LegacyPlaybackParametersEvent(LegacyControllerInfo controllerInfo) {
        this.controllerInfo = controllerInfo;
    }

    /**
     * An object that is not a Player.Listener throws ClassCastException.
     */
    @Override
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onPlaybackParametersChanged(this.controllerInfo.playerInfo.playbackParameters);
    }
}
