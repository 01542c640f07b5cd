/*
 * Hands out one DrmSessionManager whatever the media item. get ignores its MediaItem argument and
 * returns the manager given at construction, so every item shares that same instance.
 */
package com.lorretec;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;


public final class FixedDrmSessionProvider implements DrmSessionManagerProvider {

    public final DrmSessionManager drmSessionManager;

    public FixedDrmSessionProvider(DrmSessionManager drmSessionManager) {
        this.drmSessionManager = drmSessionManager;
    }

    @Override
    public final DrmSessionManager get(MediaItem mediaItem) {
        return drmSessionManager;
    }
}
