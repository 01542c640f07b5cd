/*
 * Sets up a buffer for choosing k elements under a comparator: storage of 2k slots, a size of zero
 * and no threshold yet. A null comparator or an out-of-range k throws before any array is made.
 */
package com.lorretec;

import com.google.common.base.Preconditions;
import java.util.Comparator;

import javax.annotation.CheckForNull;

public final class TopKBuffer<T extends Object> {
    public final Comparator<? super T> comparator;
    public int bufferSize;
    public final T[] buffer;
    public final int k;
    @CheckForNull
    public T threshold;

    @SuppressWarnings("unchecked")
    public TopKBuffer(Comparator<? super T> comparator, int k) {
        Preconditions.checkNotNull(comparator, "comparator");
        this.comparator = comparator;
        this.k = k;
        Preconditions.checkArgument(k >= 0, "k (%s) must be >= 0", k);
        // 1073741823 is Integer.MAX_VALUE / 2, so 2k fits in an int; k = 5 gives a 10-slot buffer.
        Preconditions.checkArgument(k <= 1073741823, "k (%s) must be <= Integer.MAX_VALUE / 2", k);
        int bufferLength = (int) ((long) k * 2);
        // Compares the int result with the exact long product and throws ArithmeticException
        // naming both operands if they differ.
        if (!(((long) bufferLength) == ((long) k) * 2)) {
            StringBuilder append = new StringBuilder(51).append("overflow: ").append("checkedMultiply");
            throw new ArithmeticException(append.append("(").append(k).append(", ").append(2).append(")").toString());
        }
        // The storage is created as Object[] and cast to T[], because a generic array cannot be
        // created directly.
        this.buffer = (T[]) new Object[bufferLength];
        this.bufferSize = 0;
        this.threshold = null;
    }
}
