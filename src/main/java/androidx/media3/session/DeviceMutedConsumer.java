package androidx.media3.session;

import androidx.media3.common.util.Consumer;
import androidx.media3.session.MediaSessionStub;
import androidx.media3.session.PlayerWrapper;

public final class DeviceMutedConsumer implements Consumer {
    public final boolean muted;
    public final int flags;

    public DeviceMutedConsumer(boolean z, int i) {
        this.muted = z;
        this.flags = i;
    }

    public final void accept(Object obj) {
        boolean z = this.muted;
        int i = this.flags;
        int i2 = MediaSessionStub.VERSION_INT;
        ((PlayerWrapper) obj).setDeviceMuted(z, i);
    }
}
