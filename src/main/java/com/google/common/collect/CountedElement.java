/*
 * Immutable multiset entry that pairs an element with a count that must not be negative.
 */
package com.google.common.collect;

import java.io.Serializable;

import javax.annotation.CheckForNull;

public class CountedElement<E extends Object> extends Multisets.AbstractEntry<E> implements Serializable {
    private static final long serialVersionUID = 0;
    private final int count;
    private final E element;

    public CountedElement(E element, int count) {
        this.element = element;
        this.count = count;
        // The check runs after both fields are set, but a negative count still throws
        // IllegalArgumentException before the constructor returns.
        CollectPreconditions.checkNonnegative(count, "count");
    }

    @Override
    public final int getCount() {
        return this.count;
    }

    @Override
    public final E getElement() {
        return this.element;
    }

    @CheckForNull
    public CountedElement<E> nextInBucket() {
        // Returns null here, so a lone entry has no following entry in its bucket.
        return null;
    }
}
