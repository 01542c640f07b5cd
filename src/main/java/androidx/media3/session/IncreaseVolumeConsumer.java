/*
 * Consumer that raises a PlayerWrapper's device volume by the fixed amount captured at
 * construction.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;
import androidx.media3.session.PlayerWrapper;

public final class IncreaseVolumeConsumer implements Consumer {

    public final int amount;

    public IncreaseVolumeConsumer(int amount) {
        this.amount = amount;
    }

    @Override
    public void accept(Object input) {
        // Any input that is not a PlayerWrapper throws ClassCastException here.
        PlayerWrapper wrapper = (PlayerWrapper) input;
        wrapper.increaseDeviceVolume(this.amount);
    }
}
