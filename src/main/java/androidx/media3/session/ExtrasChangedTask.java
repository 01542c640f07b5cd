/*
 * Wraps an extras bundle as a deferred controller task, so the update reaches a controller only
 * when run is later called with one.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.session.MediaControllerImplBase;
import androidx.media3.session.MediaControllerStub;

public final class ExtrasChangedTask implements ControllerTask {
    public final Bundle extras;

    public ExtrasChangedTask(Bundle extras) {
        // Keeps the given reference itself; no copy is taken here.
        this.extras = extras;
    }

    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        Bundle extras = this.extras;
        // Hands the session's new extras bundle to the controller's onExtrasChanged.
        mediaControllerImplBase.onExtrasChanged(extras);
    }
}
