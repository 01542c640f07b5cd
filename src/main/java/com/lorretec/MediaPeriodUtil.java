/*
 * Returns an empty, immutable list of stream keys for any media period, ignoring both arguments.
 */
package com.lorretec;

import androidx.media3.exoplayer.source.MediaPeriod;

import java.util.Collections;
import java.util.List;

public final class MediaPeriodUtil {
    public static List getStreamKeys(MediaPeriod mediaPeriod, List list) {
        return Collections.emptyList();
    }
}
