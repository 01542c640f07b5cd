/*
 * Iterable range of longs from first toward last in steps of step, iterated by Kotlin's
 * LongProgressionIterator. The constructor rejects a zero step and Long.MIN_VALUE. It then pulls
 * the end bound back to the final value that whole steps from start can reach, so iteration lands
 * exactly on last.
 */
package com.lorretec;

import kotlin.ranges.LongProgressionIterator;
import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Iterator;

public class LongProgression implements Iterable<Long>, KMappedMarker {
    public final long first;
    public final long last;
    public final long step;

    public LongProgression(long start, long endExclusive, long step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        if (step == Long.MIN_VALUE) {
            throw new IllegalArgumentException("Step must be greater than Long.MIN_VALUE to avoid overflow on negation.");
        }
        this.first = start;
        if (step > 0) {
            // The bound moves down by the remainder gap between the two ends; for example, start
            // 0, end 10, step 3 gives remainders 1 and 0, so last becomes 9. If start is not below
            // the bound, the bound is left as given.
            long endExclusiveRemainder = Math.floorMod(endExclusive, step);
            long startRemainder = Math.floorMod(start, step);
            long diff = endExclusiveRemainder - startRemainder;
            if (start < endExclusive) {
                endExclusive -= Math.floorMod(diff, step);
            }
        } else if (step < 0) {
            // This mirrors the ascending case using the positive step size; for example, start 10,
            // end 0, step -3 gives remainders 1 and 0, so last becomes 1 and the values are 10, 7,
            // 4, 1.
            long negatedStep = -step;
            long endExclusiveRemainder = Math.floorMod(start, negatedStep);
            long startRemainder = Math.floorMod(endExclusive, negatedStep);
            long diff = endExclusiveRemainder - startRemainder;
            if (start > endExclusive) {
                endExclusive += Math.floorMod(diff, negatedStep);
            }
        } else {
            throw new IllegalArgumentException("Step is zero.");
        }
        this.last = endExclusive;
        this.step = step;
    }

    @Override
    public Iterator iterator() {
        return new LongProgressionIterator(this.first, this.last, this.step);
    }
}
