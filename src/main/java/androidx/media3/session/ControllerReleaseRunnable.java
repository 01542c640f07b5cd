/*
 * Runnable that releases the given MediaController only when its holder reports it is cancelled.
 * If the holder is not cancelled, running it leaves the controller open and does nothing.
 */
package androidx.media3.session;

import androidx.media3.session.MediaController;
import androidx.media3.session.MediaControllerHolder;

public final class ControllerReleaseRunnable
        implements Runnable {

    public final MediaControllerHolder controllerHolder;

    public final MediaController controller;

    public final void run() {
        MediaControllerHolder mediaControllerHolder = this.controllerHolder;
        MediaController mediaController = this.controller;
        if (mediaControllerHolder.isCancelled()) {
            mediaController.release();
        }
    }

    public ControllerReleaseRunnable(MediaControllerHolder holder, MediaController mediaController) {
        this.controllerHolder = holder;
        this.controller = mediaController;
    }
}
