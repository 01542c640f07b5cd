/*
 * Raw Comparator with a shared singleton; ComparisonChain stops at the first field that differs,
 * so end time and speed divisor only break ties.
 */
package com.lorretec;

import androidx.media3.extractor.metadata.mp4.SlowMotionData;

import com.google.common.collect.ComparisonChain;

import java.util.Comparator;

/** Compares {@link SlowMotionData.Segment}, by start time, then end time, then speed divisor. */
public final class SegmentComparator implements Comparator {

  public static final SegmentComparator INSTANCE = new SegmentComparator();

  @Override
  public final int compare(Object first, Object second) {
    // Arguments of any other type fail here with ClassCastException.
    SlowMotionData.Segment a = (SlowMotionData.Segment) first;
    SlowMotionData.Segment b = (SlowMotionData.Segment) second;
    return ComparisonChain.start()
        .compare(a.startTimeMs, b.startTimeMs)
        .compare(a.endTimeMs, b.endTimeMs)
        .compare(a.speedDivisor, b.speedDivisor)
        .result();
  }
}
