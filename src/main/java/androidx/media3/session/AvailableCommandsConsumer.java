/*
 * Hands one MediaController.Listener the legacy controller's public instance, from getInstance,
 * together with the available session commands held in the captured controller info.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;
import androidx.media3.session.MediaController;
import androidx.media3.session.MediaControllerImplLegacy;

public final class AvailableCommandsConsumer implements Consumer {
    public final MediaControllerImplLegacy legacyController;
    public final LegacyControllerInfo controllerInfo;

    public AvailableCommandsConsumer(MediaControllerImplLegacy legacyController, LegacyControllerInfo controllerInfo) {
        this.legacyController = legacyController;
        this.controllerInfo = controllerInfo;
    }

    /**
     * The listener must be a MediaController.Listener; any other object fails the cast with
     * ClassCastException.
     */
    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object listener) {
        ((MediaController.Listener) listener).onAvailableSessionCommandsChanged(this.legacyController.getInstance(), this.controllerInfo.availableSessionCommands);
    }
}
