/*
 * Delivers an available-commands change to one listener: invoke casts it to Player.Listener and
 * passes the player commands held in the LegacyControllerInfo given at construction, so each
 * listener receives the same snapshot.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.session.MediaControllerImplLegacy;

public final class AvailableCommandsChangedEvent implements ListenerSet.Event {

    @Override
    public final void invoke(Object listener) {
        LegacyControllerInfo controllerInfo = this.info;
        ((Player.Listener) listener).onAvailableCommandsChanged(controllerInfo.availablePlayerCommands);
    }

    public AvailableCommandsChangedEvent(LegacyControllerInfo controllerInfo) {
        this.info = controllerInfo;
    }

    public final LegacyControllerInfo info;
}
