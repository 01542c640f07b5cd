/*
 * Runs as a session task: it wraps the stored media item in a one-element immutable list and
 * returns whatever the session's add-media-items handler returns for the given controller.
 */
package androidx.media3.session;

import com.google.common.collect.ImmutableList;
import androidx.media3.common.MediaItem;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionImpl;
import androidx.media3.session.MediaSessionStub;

public final class AddMediaItemsSessionTask implements SessionTask {
    public final MediaItem item;

    public AddMediaItemsSessionTask(MediaItem item) {
        this.item = item;
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl impl, MediaSession.ControllerInfo controller, int seq) {
        MediaItem mediaItem = this.item;
        // The sequence number is not used here, and the item is passed through unchanged.
        return impl.onAddMediaItemsOnHandler(controller, ImmutableList.of(mediaItem));
    }
}
