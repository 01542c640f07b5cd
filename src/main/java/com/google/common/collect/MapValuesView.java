/*
 * Exposes the values of an ImmutableMap as an immutable collection backed by the map's entry set.
 * Iteration and asList both read each entry's value on demand, and size mirrors the map.
 * Serialization writes only the map through ValuesSerializedForm, whose readResolve rebuilds the
 * collection by asking that map for its values.
 */
package com.google.common.collect;

import java.io.Serializable;
import java.util.Map;

import javax.annotation.CheckForNull;

import com.google.common.collect.Iterators;

/**
 * Read-only values view whose size and order come straight from the map's entries; nothing is
 * copied.
 */
public final class MapValuesView<K, V> extends ImmutableCollection<V> {
    private final ImmutableMap<K, V> map;

    public MapValuesView(ImmutableMap<K, V> map) {
        this.map = map;
    }

    @Override
    public int size() {
        return this.map.size();
    }

    @Override
    public Object writeReplace() {
        return new ValuesSerializedForm(this.map);
    }

    @Override
    public UnmodifiableIterator<V> iterator() {
        return new UnmodifiableIterator<V>() {
            // Each call to iterator creates a fresh entry iterator, so separate iterations do not
            // share a position.
            public final UnmodifiableIterator<Map.Entry<K, V>> entries;

            {
                this.entries = MapValuesView.this.map.entrySet().iterator();
            }

            @Override
            public boolean hasNext() {
                return this.entries.hasNext();
            }

            @Override
            public V next() {
                return this.entries.next().getValue();
            }
        };
    }

    @Override
    public boolean contains(@CheckForNull Object obj) {
        // Null is never an element, so it returns false at once without iterating.
        return obj != null && Iterators.contains(iterator(), obj);
    }

    @Override
    public boolean isPartialView() {
        return true;
    }

    @Override
    public ImmutableList<V> asList() {
        // Position i in the list is the value of the map's i-th entry.
        final ImmutableList entryList = this.map.entrySet().asList();
        // For example, with entries a=1 and b=2, get(1) returns 2; an index out of range fails in
        // entryList.get.
        return new ImmutableList<V>() {
            @Override
            public V get(int i) {
                return (V) ((Map.Entry) entryList.get(i)).getValue();
            }

            @Override
            public boolean isPartialView() {
                return true;
            }

            @Override
            public int size() {
                return entryList.size();
            }
        };
    }

    public static class ValuesSerializedForm<V> implements Serializable {
        private static final long serialVersionUID = 0;
        public final ImmutableMap<?, V> map;

        public ValuesSerializedForm(ImmutableMap<?, V> map) {
            this.map = map;
        }

        /**
         * Returns the map's own values collection rather than a new MapValuesView built here.
         */
        public Object readResolve() {
            return this.map.values();
        }
    }
}
