// Stand-in for MediaSessionStub's private MediaItemsWithStartPositionPlayerTask (same method),
// which the session task copies in this package hand on.
package androidx.media3.session;

public interface MediaItemsWithStartPositionPlayerTask {
    void run(PlayerWrapper player, MediaSession.MediaItemsWithStartPosition mediaItemsWithStartPosition);
}
