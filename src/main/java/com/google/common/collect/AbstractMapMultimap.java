/*
 * Abstract multimap base that only hands its key-to-collection backing map upward.
 */
package com.google.common.collect;

import java.util.Collection;
import java.util.Map;

public abstract class AbstractMapMultimap<K, V> extends AbstractMapBasedMultimap<K, V> {
    public AbstractMapMultimap(Map<K, Collection<V>> map) {
        super(map);
    }
}
