// Stand-in for SampleQueue's private SharedSampleMetadata: the DRM session reference that
// SampleMetadataReleaser releases.
package androidx.media3.exoplayer.source;

import androidx.media3.exoplayer.drm.DrmSessionManager;

public final class SharedSampleMetadata {
    public final DrmSessionManager.DrmSessionReference drmSessionReference;

    public SharedSampleMetadata(DrmSessionManager.DrmSessionReference drmSessionReference) {
        this.drmSessionReference = drmSessionReference;
    }
}
