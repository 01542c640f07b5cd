/*
 * Lazy iterator that pulls from the source only on demand and yields just the elements the
 * predicate accepts, in source order.
 */
package com.lorretec;

import com.google.common.base.Predicate;
import com.google.common.collect.AbstractIterator;
import java.util.Iterator;

import javax.annotation.CheckForNull;

public class FilteringIterator<T extends Object> extends AbstractIterator {
    public final Iterator<T> iterator;
    public final Predicate<? super T> predicate;

    public FilteringIterator(Iterator<T> unfiltered, Predicate<? super T> predicate) {
        this.iterator = unfiltered;
        this.predicate = predicate;
    }

    @Override
    @CheckForNull
    public T computeNext() {
        // Rejected elements are skipped. When the source runs out, endOfData marks the end, and
        // the null returned after it is ignored by the base iterator.
        while (iterator.hasNext()) {
            T t = iterator.next();
            if (predicate.apply(t)) {
                return t;
            }
        }
        endOfData();
        return null;
    }
}
