/*
 * Gives subclasses that only implement getKey and getValue the Map.Entry rules for equality, hash
 * code and text, and makes them read-only: setValue always throws.
 */
package com.lorretec;

import java.util.Map;

import javax.annotation.CheckForNull;

import com.google.common.base.Objects;

public abstract class AbstractMapEntry<K, V> implements Map.Entry<K, V> {
    @Override
    public abstract K getKey();

    @Override
    public abstract V getValue();

    @Override
    public boolean equals(@CheckForNull Object obj) {
        // Any Map.Entry implementation can be equal to this one, as long as its key and its value
        // both match under null-safe comparison; non-entries and null are never equal.
        if (obj instanceof Map.Entry) {
            Map.Entry<?, ?> entry = (Map.Entry) obj;
            K key = getKey();
            if (Objects.equal(key, entry.getKey())) {
                V value = getValue();
                V entryValue = (V) entry.getValue();
                if (Objects.equal(value, entryValue)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        K key = getKey();
        V value = getValue();
        int valueHash = 0;
        // A null key or value counts as 0, so key "x" with a null value hashes to "x".hashCode() ^
        // 0; this XOR form keeps hashes consistent with equals across entry implementations.
        int keyHash = key == null ? 0 : key.hashCode();
        if (value != null) {
            valueHash = value.hashCode();
        }
        return keyHash ^ valueHash;
    }

    @Override
    public V setValue(V value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String toString() {
        String keyText = String.valueOf(getKey());
        String valueText = String.valueOf(getValue());
        // Key "a" and value "bc" give "a=bc".
        return keyText + "=" + valueText;
    }
}
