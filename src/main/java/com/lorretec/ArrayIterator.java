/*
 * Read-only iterator over a whole Object array, returning elements in order from index 0 up to its
 * length.
 */
package com.lorretec;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ArrayIterator implements Iterator<Object> {
    /**
     * Held by reference, so writes to the array after construction show up in later next() calls.
     */
    public final Object[] array;
    public final int end;
    public int index;

    public ArrayIterator(Object[] array) {
        this.array = array;
        if (array.length < 0) {
            throw new IllegalArgumentException();
        } else if (array.length <= array.length - 0) {
            this.index = 0;
            this.end = 0 + array.length;
        } else {
            throw new IllegalArgumentException();
        }
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        return this.index < this.end;
    }

    @Override // java.util.Iterator
    public Object next() {
        // index advances only when an element is returned; past the end it stays put and each call
        // throws NoSuchElementException.
        int i = this.index;
        if (i < this.end) {
            Object[] items = this.array;
            this.index = i + 1;
            return items[i];
        }
        throw new NoSuchElementException();
    }

    @Override // java.util.Iterator
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
