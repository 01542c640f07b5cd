/*
 * Listener-set event that reports a device info change to player listeners. It keeps a reference
 * to a LegacyControllerInfo and reads playerInfo.deviceInfo through it on each invoke, not at
 * construction.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.session.MediaControllerImplLegacy;

public final class LegacyDeviceInfoChangedEvent implements ListenerSet.Event {
    public final LegacyControllerInfo controllerInfo;

    public LegacyDeviceInfoChangedEvent(LegacyControllerInfo controllerInfo) {
        this.controllerInfo = controllerInfo;
    }

    /**
     * Passes the device info from the controller info captured at construction; every listener
     * must be a Player.Listener.
     */
    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        ((Player.Listener) listener).onDeviceInfoChanged(this.controllerInfo.playerInfo.deviceInfo);
    }
}
