/*
 * Lets a DRM session's release be posted as a Runnable that holds the session until run.
 */
package androidx.media3.exoplayer.drm;

import androidx.media3.exoplayer.drm.DefaultDrmSession;

public final class DrmSessionReleaser implements Runnable {
    public final DefaultDrmSession session;

    public DrmSessionReleaser(DefaultDrmSession defaultDrmSession) {
        this.session = defaultDrmSession;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each run releases the stored session, passing null as the argument.
        this.session.release(null);
    }
}
