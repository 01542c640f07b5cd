/*
 * A read-only list view of one leading element followed by an array. The array reference is
 * stored, not copied. Index 0 returns first and index i returns rest[i-1].
 */
package com.lorretec;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Objects;
import java.util.RandomAccess;

import com.google.common.base.Preconditions;
import com.google.common.primitives.Ints;

public class HeadTailList<E> extends AbstractList<E> implements Serializable, RandomAccess {
    private static final long serialVersionUID = 0;
    public final E first;
    public final E[] rest;

    public HeadTailList(E first, E[] rest) {
        this.first = first;
        Objects.requireNonNull(rest);
        this.rest = rest;
    }

    @Override // java.util.AbstractList, java.util.List
    public E get(int index) {
        // With two rest items the size is 3, so index 3 throws IndexOutOfBoundsException.
        Preconditions.checkElementIndex(index, size());
        return index == 0 ? this.first : this.rest[index - 1];
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public int size() {
        // The sum is computed as a long so it cannot overflow, and saturatedCast clamps the size
        // to Integer.MAX_VALUE.
        return Ints.saturatedCast((long) this.rest.length + 1);
    }
}
