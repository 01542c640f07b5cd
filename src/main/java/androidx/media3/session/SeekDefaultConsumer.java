/*
 * Stateless consumer, shared through one static instance, that moves the given player wrapper to
 * its default position.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;
import androidx.media3.session.MediaSessionStub;
import androidx.media3.session.PlayerWrapper;

public final class SeekDefaultConsumer implements Consumer {
    public static final SeekDefaultConsumer INSTANCE = new SeekDefaultConsumer();

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        // Anything other than a PlayerWrapper fails here with a ClassCastException.
        PlayerWrapper player = (PlayerWrapper) obj;
        player.seekToDefaultPosition();
    }
}
