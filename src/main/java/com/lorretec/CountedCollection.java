/*
 * Declares a collection that counts how many times each element occurs. It adds bulk add and
 * remove by count, direct and conditional count setting, and views of the distinct elements and of
 * element-count entries.
 */
package com.lorretec;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.errorprone.annotations.CompatibleWith;

import java.util.Collection;
import java.util.Set;

import javax.annotation.CheckForNull;

public interface CountedCollection<E> extends Collection<E> {
    @CanIgnoreReturnValue
    int add(E element, int occurrences);

    @Override // java.util.Collection
    boolean contains(@CheckForNull Object element);

    @Override // java.util.Collection
    boolean containsAll(Collection<?> collection);

    int count(@CheckForNull @CompatibleWith("E") Object element);

    Set<E> elementSet();

    Set<Entry<E>> entrySet();

    @CanIgnoreReturnValue
    int remove(@CheckForNull @CompatibleWith("E") Object element, int occurrences);

    @Override // java.util.Collection
    @CanIgnoreReturnValue
    boolean remove(@CheckForNull Object element);

    @CanIgnoreReturnValue
    int setCount(E element, int count);

    /**
     * This form also takes the count expected beforehand and reports through a boolean whether the
     * change happened.
     */
    @CanIgnoreReturnValue
    boolean setCount(E element, int oldCount, int newCount);

    @Override // java.util.Collection
    int size();

    /**
     * Pairs one distinct element with its occurrence count, as exposed by entrySet.
     */
    interface Entry<E> {
        int getCount();

        E getElement();
    }
}
