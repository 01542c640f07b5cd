/*
 * Consumer that applies the stored muted value and flags to a PlayerWrapper through
 * setDeviceMuted.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;
import androidx.media3.session.MediaSessionStub;
import androidx.media3.session.PlayerWrapper;

public final class DeviceMutedConsumer implements Consumer {
    public final boolean muted;
    public final int flags;

    public DeviceMutedConsumer(boolean muted, int flags) {
        this.muted = muted;
        this.flags = flags;
    }

    /**
     * The argument is cast unconditionally, so passing anything other than a PlayerWrapper throws
     * ClassCastException.
     */
    public final void accept(Object player) {
        boolean muted = this.muted;
        int flags = this.flags;
        int i2 = MediaSessionStub.VERSION_INT;
        ((PlayerWrapper) player).setDeviceMuted(muted, flags);
    }
}
