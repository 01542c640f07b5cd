/*
 * Wraps a fixed shuffle flag as a Consumer. accept casts its argument to PlayerWrapper and applies
 * the flag, so one instance can be handed to code that later runs it against a player.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;
import androidx.media3.session.MediaSessionStub;
import androidx.media3.session.PlayerWrapper;

public final class ShuffleModeConsumer implements Consumer {

    public final boolean shuffleModeEnabled;

    @Override
    public final void accept(Object object) {
        PlayerWrapper wrapper = (PlayerWrapper) object;
        wrapper.setShuffleModeEnabled(this.shuffleModeEnabled);
    }

    public ShuffleModeConsumer(boolean shuffleModeEnabled) {
        this.shuffleModeEnabled = shuffleModeEnabled;
    }

}
