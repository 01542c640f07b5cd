// Stand-in for SlidingPercentile's private Sample: the value that SampleValueComparator orders by.
package androidx.media3.exoplayer.upstream;

public final class Sample {
    public float value;
}
