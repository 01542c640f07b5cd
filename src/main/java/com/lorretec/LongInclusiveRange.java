/*
 * Models a closed range of longs with step 1 and exposes its bounds as boxed Long values for
 * Kotlin's ClosedRange. Bounds come from the inherited first and last fields. A range whose start
 * exceeds its end counts as empty, and equals and hashCode treat every empty range as the same
 * value.
 */
package com.lorretec;

import kotlin.ranges.ClosedRange;

public final class LongInclusiveRange extends LongProgression implements ClosedRange {

    static {
        new LongInclusiveRange(1, 0);
    }

    public LongInclusiveRange(long start, long endInclusive) {
        super(start, endInclusive, 1);
    }

    public final boolean contains(long value) {
        return this.first <= value && value <= this.last;
    }

    @Override
    public final boolean contains(Comparable value) {
        // Only Long arguments are accepted; any other Comparable makes this cast throw
        // ClassCastException.
        return contains(((Long) value).longValue());
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof LongInclusiveRange)) {
            return false;
        }
        // Any two empty ranges are equal whatever their bounds, so 5..1 equals 9..0; otherwise
        // both bounds must match.
        return isEmpty() && ((LongInclusiveRange) obj).isEmpty() || (this.first == ((LongInclusiveRange) obj).first && this.last == ((LongInclusiveRange) obj).last);
    }

    @Override
    public final Comparable getEndInclusive() {
        return Long.valueOf(this.last);
    }

    @Override
    public final Comparable getStart() {
        return Long.valueOf(this.first);
    }

    @Override
    public final int hashCode() {
        // All empty ranges share -1, so the hash stays consistent with equals.
        if (isEmpty()) {
            return -1;
        }
        long start = this.first;
        // Each bound is folded to an int by XORing its high and low halves, so 1..2 hashes to
        // 1*31+2 = 33.
        int hash = (int) (start ^ (start >>> 32));
        long end = this.last;
        return (hash * 31) + ((int) (end ^ (end >>> 32)));
    }

    public final boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public final String toString() {
        return this.first + ".." + this.last;
    }
}
