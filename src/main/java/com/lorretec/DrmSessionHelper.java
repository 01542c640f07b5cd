/*
 * Offers a static hook for preparing DRM with a session id and a player id; its body does no work.
 */
package com.lorretec;

import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.drm.ExoMediaDrm;

public final class DrmSessionHelper {
    public static void prepareDrm(ExoMediaDrm exoMediaDrm, byte[] sessionId, PlayerId playerId) {
    }
}
