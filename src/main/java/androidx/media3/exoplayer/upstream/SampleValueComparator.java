/*
 * Orders Sample objects by their float value, ascending; one stateless shared INSTANCE serves
 * every caller.
 */
package androidx.media3.exoplayer.upstream;

import androidx.media3.exoplayer.upstream.SlidingPercentile;

import java.util.Comparator;

public final class SampleValueComparator implements Comparator {
    public static final SampleValueComparator INSTANCE = new SampleValueComparator();

    @Override // java.util.Comparator
    public final int compare(Object o1, Object o2) {
        Sample sample = (Sample) o1;
        Sample sample2 = (Sample) o2;
        // Float.compare ranks NaN above every number and -0.0 below 0.0.
        return Float.compare(sample.value, sample2.value);
    }
}
