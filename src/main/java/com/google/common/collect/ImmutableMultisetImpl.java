/*
 * Immutable multiset backed by an ElementCountMap that stores each distinct element with its
 * count. The constructor sums all counts once into totalCount, which size() returns. elementSet()
 * lazily builds and caches a view that reads keys straight from the map. Serialization swaps the
 * instance for SerializedForm, which rebuilds an equivalent multiset on read.
 */
package com.google.common.collect;

import com.google.common.base.Preconditions;
import com.google.common.primitives.Ints;
import com.google.errorprone.annotations.concurrent.LazyInit;

import java.io.Serializable;
import java.util.Objects;

import javax.annotation.CheckForNull;

public class ImmutableMultisetImpl<E> extends ImmutableMultiset<E> {
    /**
     * Shared instance over an empty map, so its totalCount is 0.
     */
    public static final ImmutableMultisetImpl<Object> EMPTY = new ImmutableMultisetImpl<>(new ElementCountMap<>());
    public final transient ElementCountMap<E> contents;
    /**
     * Sum of all counts, held in an int after saturation.
     */
    public final transient int totalCount;
    /**
     * Built on first call to elementSet() without locking; concurrent first callers may each build
     * a view, and one of them ends up cached.
     */
    @LazyInit
    @CheckForNull
    public transient ImmutableSet<E> elementSetView;

    public ImmutableMultisetImpl(ElementCountMap<E> contents) {
        this.contents = contents;
        // Summing in a long avoids int overflow; saturatedCast then clamps, so counts totalling
        // 3,000,000,000 make size() return Integer.MAX_VALUE.
        long size = 0;
        for (int i = 0; i < this.contents.size; i++) {
            size += this.contents.getValue(i);
        }
        this.totalCount = Ints.saturatedCast(size);
    }

    public Multiset.Entry<E> getEntry(int i) {
        ElementCountMap<E> map = this.contents;
        // Valid indexes run from 0 to map.size minus 1; anything else throws
        // IndexOutOfBoundsException.
        Preconditions.checkElementIndex(i, map.size);
        return map.new Entry(i);
    }

    public ImmutableSet<E> elementSet() {
        ImmutableSet<E> cached = this.elementSetView;
        if (cached != null) {
            return cached;
        }
        ElementSetView created = new ElementSetView();
        this.elementSetView = created;
        return created;
    }

    public int count(@CheckForNull Object element) {
        return this.contents.count(element);
    }

    public boolean isPartialView() {
        return false;
    }

    public int size() {
        return this.totalCount;
    }

    public Object writeReplace() {
        return new SerializedForm(this);
    }

    /**
     * Set of distinct elements, indexed in the same order as the map's keys.
     */
    public final class ElementSetView extends IndexedImmutableSet<E> {
        public ElementSetView() {
        }

        public boolean contains(@CheckForNull Object element) {
            return ImmutableMultisetImpl.this.contains(element);
        }

        public E get(int i) {
            ElementCountMap<E> map = ImmutableMultisetImpl.this.contents;
            Preconditions.checkElementIndex(i, map.size);
            return (E) map.keys[i];
        }

        public int size() {
            return ImmutableMultisetImpl.this.contents.size;
        }

        /**
         * Reports true because the view is backed by the outer multiset's map.
         */
        public boolean isPartialView() {
            return true;
        }
    }

    /**
     * Stores distinct elements and their counts in two parallel arrays of equal length.
     */
    public static class SerializedForm implements Serializable {
        private static final long serialVersionUID = 0;
        public final Object[] elements;
        public final int[] counts;

        public SerializedForm(Multiset<?> multiset) {
            int size = multiset.entrySet().size();
            this.elements = new Object[size];
            this.counts = new int[size];
            int i = 0;
            for (Multiset.Entry next : multiset.entrySet()) {
                this.elements[i] = next.getElement();
                this.counts[i] = next.getCount();
                i++;
            }
        }

        public Object readResolve() {
            int length = this.elements.length;
            ElementCountMap map = new ElementCountMap(length);
            for (int i = 0; i < this.elements.length; i++) {
                // Entries with a zero count are skipped
                if (this.counts[i] != 0) {
                    Object element = Objects.requireNonNull(this.elements[i]);
                    // Adding the existing count merges duplicates, so element a with counts 2 and
                    // 3 rebuilds with count 5.
                    map.put(element, this.counts[i] + map.count(element));
                }
            }
            int size = map.size;
            // If every stored count was zero, the map stays empty and the shared empty multiset is
            // returned instead of a new instance.
            return size == 0 ? ImmutableMultiset.of() : new ImmutableMultisetImpl(map);
        }
    }
}
