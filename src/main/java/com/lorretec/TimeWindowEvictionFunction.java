/*
 * Sample-eviction rule for the sliding weighted-average bandwidth statistic. It inspects only the
 * sample at the head of the deque and asks for eviction once that sample is older than maxAgeMs by
 * the injected clock.
 */
package com.lorretec;

import androidx.media3.common.util.Clock;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic;

import java.util.Deque;

public final class TimeWindowEvictionFunction
        implements SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction {
    public final long maxAgeMs;

    public final Clock clock;

    public final boolean shouldEvictSample(Deque deque) {
        if (!deque.isEmpty()) {
            // The comparison is strict: with maxAgeMs 5000 and a sample added at 10000, the sample
            // is kept at exactly 15000 and evicted once elapsedRealtime passes 15000. An empty
            // deque never evicts.
            if (Util.castNonNull((SlidingWeightedAverageBandwidthStatistic.Sample) deque.peek()).timeAddedMs + this.maxAgeMs < this.clock.elapsedRealtime()) {
                return true;
            }
        }
        return false;
    }

    public TimeWindowEvictionFunction(long maxAgeMs, Clock clock) {
        this.maxAgeMs = maxAgeMs;
        this.clock = clock;
    }
}
