/*
 * Groups static methods named after DrmSessionEventListener callbacks: keys loaded, restored and
 * removed, session manager error, session acquired, acquired with a state, and session released.
 * Each takes the listener, a window index and a MediaPeriodId that places the event in the
 * timeline. The error variant also takes the Exception, and the acquired-state variant takes an
 * int state. dispatchDrmKeysRemoved is marked deprecated, and the class holds no state.
 */
package com.lorretec;

import androidx.annotation.Nullable;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.MediaSource;

public final class DrmSessionEvents {
    public static void dispatchDrmKeysLoaded(
            DrmSessionEventListener listener,
            @Nullable int windowIndex,
            MediaSource.MediaPeriodId mediaPeriodId) {}

    public static void dispatchDrmSessionManagerError(
            DrmSessionEventListener listener,
            @Nullable int windowIndex,
            MediaSource.MediaPeriodId mediaPeriodId,
            Exception error) {}

    public static void dispatchDrmKeysRestored(
            DrmSessionEventListener listener,
            @Nullable int windowIndex,
            MediaSource.MediaPeriodId mediaPeriodId) {}

    @Deprecated
    public static void dispatchDrmKeysRemoved(
            DrmSessionEventListener listener,
            @Nullable int windowIndex,
            MediaSource.MediaPeriodId mediaPeriodId) {}

    public static void dispatchDrmSessionReleased(
            DrmSessionEventListener listener,
            @Nullable int windowIndex,
            MediaSource.MediaPeriodId mediaPeriodId) {}

    public static void dispatchDrmSessionAcquired(
            DrmSessionEventListener listener,
            @Nullable int windowIndex,
            MediaSource.MediaPeriodId mediaPeriodId) {}

    public static void dispatchDrmSessionAcquiredState(
            DrmSessionEventListener listener,
            @Nullable int windowIndex,
            MediaSource.MediaPeriodId mediaPeriodId,
            int state) {}
}
