// Stand-in for MediaSessionStub's private MediaItemPlayerTask (same method), which the session task
// copies in this package hand on.
package androidx.media3.session;

import androidx.media3.common.MediaItem;

import java.util.List;

public interface MediaItemPlayerTask {
    void run(PlayerWrapper player, MediaSession.ControllerInfo controller, List<MediaItem> mediaItems);
}
