package com.lorretec;

import java.util.Set;

import javax.annotation.CheckForNull;

public class FilteredSet<E extends Object> extends ImmutableLists.FilteredCollection<E> implements Set<E> {
    public FilteredSet(Set<E> unfiltered, ElementPredicate<? super E> predicate) {
        super(unfiltered, predicate);
    }

    /**
     * The Set contract needs equals and hashCode to agree. Both delegate to ImmutableLists.
     */
    @Override
    public boolean equals(@CheckForNull Object object) {
        return ImmutableLists.equalsImpl(this, object);
    }

    @Override
    public int hashCode() {
        return ImmutableLists.hashCodeImpl(this);
    }
}
