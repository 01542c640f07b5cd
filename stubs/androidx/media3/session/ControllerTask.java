// Stand-in for MediaControllerStub's private ControllerTask (same method), which the controller
// task copies in this package implement.
package androidx.media3.session;

public interface ControllerTask<T extends MediaControllerImplBase> {
    void run(T controller);
}
