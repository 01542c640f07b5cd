package com.lorretec;

import androidx.media3.exoplayer.upstream.SlidingPercentile;

import java.util.Comparator;

/**
 * Orders samples by value, ascending. Float.compare sorts NaN after every number and -0.0 before
 * 0.0.
 */
public final class SampleValueComparator implements Comparator {
    public static final SampleValueComparator INSTANCE = new SampleValueComparator();

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        SlidingPercentile.Sample sample = (SlidingPercentile.Sample) obj;
        SlidingPercentile.Sample sample2 = (SlidingPercentile.Sample) obj2;
        int i = SlidingPercentile.OooO00o;
        return Float.compare(sample.value, sample2.value);
    }
}
