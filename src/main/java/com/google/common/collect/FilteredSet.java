package com.google.common.collect;

import com.google.common.base.Predicate;
import java.util.Set;

import javax.annotation.CheckForNull;

public class FilteredSet<E extends Object> extends Collections2.FilteredCollection<E> implements Set<E> {
    public FilteredSet(Set<E> unfiltered, Predicate<? super E> predicate) {
        super(unfiltered, predicate);
    }

    /**
     * The Set contract needs equals and hashCode to agree. Both delegate to Sets.
     */
    @Override
    public boolean equals(@CheckForNull Object object) {
        return Sets.equalsImpl(this, object);
    }

    @Override
    public int hashCode() {
        return Sets.hashCodeImpl(this);
    }
}
