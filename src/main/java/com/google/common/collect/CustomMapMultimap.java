/*
 * Multimap that stores values in a given backing map and builds each key's value list from a
 * caller-supplied factory. The transient factory is serialized by hand, and it is written and read
 * before the backing map.
 */
package com.google.common.collect;

import com.google.common.base.Supplier;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class CustomMapMultimap<K, V> extends AbstractMapBasedMultimap<K, V> {
    private static final long serialVersionUID = 0L;
    public transient Supplier<? extends List<V>> factory;

    public CustomMapMultimap(Map<K, Collection<V>> map, Supplier<? extends List<V>> factory) {
        super(map);
        // A null factory fails here, instead of later when a key first needs a list.
        Objects.requireNonNull(factory);
        this.factory = factory;
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        stream.defaultReadObject();
        // The order must match writeObject: the factory first, then the map, which setMap
        // installs.
        this.factory = (Supplier) stream.readObject();
        Map<K, Collection<V>> map = (Map) stream.readObject();
        setMap(map);
    }

    private void writeObject(ObjectOutputStream stream) throws IOException {
        stream.defaultWriteObject();
        stream.writeObject(this.factory);
        stream.writeObject(backingMap());
    }

    @Override
    public Map<K, Collection<V>> createAsMap() {
        // Navigable views are used when the backing map supports them.
        return createMaybeNavigableAsMap();
    }

    @Override
    public Set<K> createKeySet() {
        return createMaybeNavigableKeySet();
    }

    @Override
    public List<V> createCollection() {
        return this.factory.get();
    }
}
