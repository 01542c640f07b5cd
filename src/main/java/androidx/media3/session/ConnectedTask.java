/*
 * Defers delivery of a connection result: the ConnectionState captured at construction is handed
 * unchanged to whichever MediaControllerImplBase later runs the task.
 */
package androidx.media3.session;

import androidx.media3.session.ConnectionState;
import androidx.media3.session.MediaControllerImplBase;
import androidx.media3.session.MediaControllerStub;

/**
 * Controller task that passes the stored ConnectionState to the controller's onConnected.
 */
public final class ConnectedTask implements ControllerTask {

    public final ConnectionState state;

    /**
     * The state is stored without a null check, and running the task twice calls onConnected twice
     * with the same state.
     */
    public ConnectedTask(ConnectionState state) {
        this.state = state;
    }

    @Override
    public final void run(MediaControllerImplBase controller) {
        ConnectionState state = this.state;
        controller.onConnected(state);
    }
}
