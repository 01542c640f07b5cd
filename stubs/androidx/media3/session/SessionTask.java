// Stand-in for MediaSessionStub's private SessionTask (same method), which the session task copies
// in this package implement.
package androidx.media3.session;

public interface SessionTask<T, K extends MediaSessionImpl> {
    T run(K sessionImpl, MediaSession.ControllerInfo controller, int seq);
}
