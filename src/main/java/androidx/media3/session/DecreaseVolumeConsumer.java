/*
 * Holds a fixed amount and, when accepted, lowers the device volume of the given player by it; the
 * argument must be a PlayerWrapper or the cast fails.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;
import androidx.media3.session.MediaSessionStub;
import androidx.media3.session.PlayerWrapper;

public final class DecreaseVolumeConsumer implements Consumer {
    public final int amount;

    public DecreaseVolumeConsumer(int amount) {
        this.amount = amount;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object player) {
        int amount = this.amount;
        PlayerWrapper playerWrapper = (PlayerWrapper) player;
        // Passes the stored int unchanged to the wrapper's decreaseDeviceVolume.
        playerWrapper.decreaseDeviceVolume(amount);
    }
}
