package com.google.common.collect;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import com.google.common.base.Preconditions;

public final class  KeyedListMultimap<K, V> extends AbstractMapMultimap<K, V> {
    private static final long serialVersionUID = 0;
    public transient int expectedValuesPerKey;

    public KeyedListMultimap(int i, int i2) {
        // i sizes the backing map for the expected key count; i2, which must not be negative, is
        // each new list's capacity.
        super(CompactHashMap.createWithExpectedSize(i));
        Preconditions.checkArgument(i2 >= 0, "%s cannot be negative but was: %s", "expectedValuesPerKey", i2);
        this.expectedValuesPerKey = i2;
    }

    public static <K, V> KeyedListMultimap<K, V> create() {
        // Defaults are 12 expected keys and 3 values per key.
        return new KeyedListMultimap<>(12, 3);
    }

    public static <K, V> KeyedListMultimap<K, V> create(int i, int i2) {
        return new KeyedListMultimap<>(i, i2);
    }

    public static <K, V> KeyedListMultimap<K, V> create(Multimap<? extends K, ? extends V> multimap) {
        // expectedValuesPerKey is copied only from another KeyedListMultimap; any other source
        // uses 3.
        KeyedListMultimap<K, V> keyedListMultimapCreate = create(multimap.keySet().size(), multimap instanceof KeyedListMultimap ? ((KeyedListMultimap) multimap).expectedValuesPerKey : 3);
        keyedListMultimapCreate.putAll(multimap);
        return keyedListMultimapCreate;
    }

    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();
        // expectedValuesPerKey is transient, so after deserialization it is always 3, whatever it
        // was when written.
        this.expectedValuesPerKey = 3;
        int i = objectInputStream.readInt();
        setMap(CompactHashMap.create());
        // Expects a key count, then for each key the key itself, its value count and that many
        // values.
        for (int i2 = 0; i2 < i; i2++) {
            Collection<V> collection = get((K) objectInputStream.readObject());
            int valueCount = objectInputStream.readInt();
            for (int i3 = 0; i3 < valueCount; i3++) {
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
        return new ArrayList(this.expectedValuesPerKey);
    }

    /**
     * Each per-key collection must be an ArrayList, as createCollection makes, or the cast fails.
     */
    @Deprecated
    public void trimToSize() {
        for (Collection<V> collection : backingMap().values()) {
            ((ArrayList) collection).trimToSize();
        }
    }

    public KeyedListMultimap() {
        this(12, 3);
    }
}
