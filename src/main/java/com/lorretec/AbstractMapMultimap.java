package com.lorretec;

import java.util.Collection;
import java.util.Map;

public abstract class AbstractMapMultimap<K, V> extends MapBackedMultimap<K, V> {
    public AbstractMapMultimap(Map<K, Collection<V>> map) {
        super(map);
    }
}
