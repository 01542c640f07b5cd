/*
 * Iterates ints from first to last by step, ascending for a positive step and descending
 * otherwise.
 */
package com.lorretec;

import kotlin.collections.IntIterator;
import java.util.NoSuchElementException;

public final class IntRangeIterator extends IntIterator {

    public final int end;
    public boolean hasMore;
    public int next;
    public final int step;

    /**
     * last must be reachable from first in whole steps, since nextInt stops only on an exact match
     * with end; for first 1, last 5, step 2 it yields 1, 3, 5.
     */
    public IntRangeIterator(int first, int last, int step) {
        this.step = step;
        this.end = last;
        boolean hasElements = true;
        // A positive step with first above last, or a non-positive step with first below last,
        // gives an empty range.
        if (step <= 0 ? first < last : first > last) {
            hasElements = false;
        }
        this.hasMore = hasElements;
        this.next = !hasElements ? last : first;
    }

    @Override
    public boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public int nextInt() {
        int value = this.next;
        if (value == this.end) {
            if (!this.hasMore) {
                throw new NoSuchElementException();
            }
            this.hasMore = false;
        } else {
            this.next = this.step + value;
        }
        return value;
    }
}
