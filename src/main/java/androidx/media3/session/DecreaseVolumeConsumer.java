package androidx.media3.session;

import androidx.media3.common.util.Consumer;
import androidx.media3.session.MediaSessionStub;
import androidx.media3.session.PlayerWrapper;

public final class DecreaseVolumeConsumer implements Consumer {
    public final int amount;

    public DecreaseVolumeConsumer(int i) {
        this.amount = i;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        int i = this.amount;
        PlayerWrapper playerWrapper = (PlayerWrapper) obj;
        int i2 = MediaSessionStub.VERSION_INT;
        // Passes the stored int unchanged to the wrapper's decreaseDeviceVolume.
        playerWrapper.decreaseDeviceVolume(i);
    }
}
