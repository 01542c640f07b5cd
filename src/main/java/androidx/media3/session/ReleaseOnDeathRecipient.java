/*
 * Releases a media controller when the remote binder it watches dies. The death callback only
 * schedules the release on the application looper, so the teardown runs on that thread.
 */
package androidx.media3.session;

import android.os.IBinder;

import androidx.media3.session.MediaControllerImplBase;

public final class ReleaseOnDeathRecipient implements IBinder.DeathRecipient {
    public final MediaControllerImplBase controller;

    public ReleaseOnDeathRecipient(MediaControllerImplBase mediaControllerImplBase) {
        this.controller = mediaControllerImplBase;
    }

    @Override // android.os.IBinder.DeathRecipient
    public final void binderDied() {
        MediaControllerImplBase mediaControllerImplBase = this.controller;
        // binderDied is called on a binder thread, so release is posted to the application looper
        // instead of being called directly.
        mediaControllerImplBase.getInstance().runOnApplicationLooper(mediaControllerImplBase.getInstance()::release);
    }
}
