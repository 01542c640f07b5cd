/*
 * Wraps one SessionPositionInfo in a controller task so that running it against a
 * MediaControllerImplBase delivers that value to notifyPeriodicSessionPositionInfoChanged. The
 * task keeps no other state.
 */
package androidx.media3.session;

import androidx.media3.session.MediaControllerImplBase;
import androidx.media3.session.MediaControllerStub;
import androidx.media3.session.SessionPositionInfo;

public final class NotifyPositionTask implements ControllerTask {
    public final SessionPositionInfo positionInfo;

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        SessionPositionInfo sessionPositionInfo = this.positionInfo;
        // Passes on the SessionPositionInfo captured when this task was built, unchanged.
        mediaControllerImplBase.notifyPeriodicSessionPositionInfoChanged(sessionPositionInfo);
    }

    /**
     * The instance is stored as given, so the task carries whatever that object holds when it
     * runs.
     */
    public NotifyPositionTask(SessionPositionInfo sessionPositionInfo) {
        this.positionInfo = sessionPositionInfo;
    }
}
