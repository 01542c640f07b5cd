/*
 * Value class for one regex group match, holding the matched text and its index range and
 * comparing and hashing by both fields.
 */
package com.lorretec;

import kotlin.ranges.IntRange;

public final class MatchGroup {
    public final IntRange range;
    public final String value;

    public MatchGroup(String value, IntRange range) {
        KotlinIntrinsics.checkNotNullParameter(value, "value");
        KotlinIntrinsics.checkNotNullParameter(range, "range");
        this.value = value;
        this.range = range;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MatchGroup)) {
            return false;
        }
        MatchGroup matchGroup = (MatchGroup) other;
        if (!KotlinIntrinsics.areEqual(this.value, matchGroup.value)) {
            return false;
        }
        return KotlinIntrinsics.areEqual(this.range, matchGroup.range);
    }

    @Override
    public int hashCode() {
        // Computed as the value hash times 31 plus the range hash, so groups that are equal under
        // equals also get equal hashes.
        return this.range.hashCode() + (this.value.hashCode() * 31);
    }

    @Override
    public String toString() {
        // Prints as, for example, MatchGroup(value=ab, range=2..3).
        return "MatchGroup(value=" + this.value + ", range=" + this.range + ')';
    }
}
