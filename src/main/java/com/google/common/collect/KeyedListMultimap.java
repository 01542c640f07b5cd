/*
 * List-valued multimap: each key maps to an ArrayList of values stored in a CompactHashMap, and
 * duplicates are kept. createCollection makes each key's list, presized to expectedValuesPerKey.
 * Serialization writes the key count, then each key with its value count and values. readObject
 * rebuilds the map by replaying those values through get and add. The no-argument constructor and
 * create() default to 12 expected keys and 3 values per key.
 */
package com.google.common.collect;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import com.google.common.base.Preconditions;

public final class KeyedListMultimap<K, V> extends AbstractMapMultimap<K, V> {
    private static final long serialVersionUID = 0;
    /**
     * Initial capacity for each new value list. The field is transient, so readObject resets it to
     * 3 instead of restoring the written value.
     */
    public transient int expectedValuesPerKey;

    public KeyedListMultimap(int expectedKeys, int expectedValuesPerKey) {
        // expectedKeys sizes the backing map for the expected key count; expectedValuesPerKey, which must not be negative, is
        // each new list's capacity.
        super(CompactHashMap.createWithExpectedSize(expectedKeys));
        // Zero is accepted. A negative count throws IllegalArgumentException, with a message
        // naming the parameter and its value.
        Preconditions.checkArgument(expectedValuesPerKey >= 0, "%s cannot be negative but was: %s", "expectedValuesPerKey", expectedValuesPerKey);
        this.expectedValuesPerKey = expectedValuesPerKey;
    }

    public static <K, V> KeyedListMultimap<K, V> create() {
        return new KeyedListMultimap<>(12, 3);
    }

    public static <K, V> KeyedListMultimap<K, V> create(int expectedKeys, int expectedValuesPerKey) {
        return new KeyedListMultimap<>(expectedKeys, expectedValuesPerKey);
    }

    public static <K, V> KeyedListMultimap<K, V> create(Multimap<? extends K, ? extends V> multimap) {
        // Sizes the copy by the source's distinct key count. The per-key capacity is carried over
        // only when the source is also a KeyedListMultimap; otherwise it is 3. For example, a
        // plain source with 5 keys gives create(5, 3).
        KeyedListMultimap<K, V> result = create(multimap.keySet().size(), multimap instanceof KeyedListMultimap ? ((KeyedListMultimap) multimap).expectedValuesPerKey : 3);
        result.putAll(multimap);
        return result;
    }

    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();
        // Set before the loop below, because lists for the keys read back are created through
        // createCollection, which reads this field.
        this.expectedValuesPerKey = 3;
        int distinctKeys = objectInputStream.readInt();
        // Starts from an empty CompactHashMap that the loop fills from the stream.
        setMap(CompactHashMap.create());
        for (int i = 0; i < distinctKeys; i++) {
            Collection<V> collection = get((K) objectInputStream.readObject());
            int valueCount = objectInputStream.readInt();
            for (int j = 0; j < valueCount; j++) {
                collection.add((V) objectInputStream.readObject());
            }
        }
    }

    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.defaultWriteObject();
        // The key count, then each key with its value count and values, as readObject expects.
        objectOutputStream.writeInt(asMap().size());
        for (Map.Entry<K, Collection<V>> entry : asMap().entrySet()) {
            objectOutputStream.writeObject(entry.getKey());
            objectOutputStream.writeInt(entry.getValue().size());
            for (V value : entry.getValue()) {
                objectOutputStream.writeObject(value);
            }
        }
    }

    @Override
    public List<V> createCollection() {
        // Runs for each new key's list. The capacity is only a sizing hint, so a list still grows
        // past it.
        return new ArrayList(this.expectedValuesPerKey);
    }

    @Deprecated
    public void trimToSize() {
        // Shrinks each list's capacity to its current size. The cast relies on every value
        // collection being an ArrayList, which is what createCollection produces.
        for (Collection<V> collection : backingMap().values()) {
            ((ArrayList) collection).trimToSize();
        }
    }

    public KeyedListMultimap() {
        this(12, 3);
    }
}
