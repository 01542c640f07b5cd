/*
 * put, count and remove hash the key with CollectionUtils.hash, mask it into table and follow the
 * entries' links until hash and key both match. New keys are appended at index size and linked at
 * their chain's tail; remove fills the hole with the last entry, so walking from firstIndex
 * through getSuccessor visits each live entry once. The slot arrays grow by half inside put, apart
 * from the table, which is rebuilt from the stored hashes when it doubles. modCount counts
 * insertions and removals only; changing an existing count leaves it alone.
 */
package com.google.common.collect;

import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.lorretec.CollectionUtils;

import java.util.Arrays;

import javax.annotation.CheckForNull;

/**
 * Counts per key, stored densely: keys, values and entries are parallel arrays whose slots
 * 0..size-1 are in use. table holds the first entry index of each bucket, or -1 if the bucket is
 * empty. Each entry packs the key's hash with the index of the next entry in its chain.
 */
public class ElementCountMap<K> {
    public transient int modCount;
    /**
     * Slot i of keys, values and entries describes entry i; slots from size upward hold null, 0
     * and -1.
     */
    public transient Object[] keys;
    public transient long[] entries;
    public transient int[] values;
    public transient int[] table;
    public transient int size;
    /**
     * Every constructor here passes 1.0.
     */
    public transient float loadFactor;
    /**
     * The entry index at which put doubles the table.
     */
    public transient int threshold;

    // The upper 32 bits of an entry hold the key's hash.
    public static int getHash(long entry) {
        // The unsigned shift followed by the int cast gives back the hash with its sign, e.g. a
        // hash of -1 is stored as 0xFFFFFFFF in the upper half and read back as -1.
        return (int)(entry >>> 32);
    }

    // The lower 32 bits of an entry hold the index of the next entry in the same bucket.
    public static long setNext(long entry, int next) {
        // Keeps the hash half and replaces only the link. A next of -1 is stored as 0xFFFFFFFF, so
        // (int) entry reads back as -1 and ends the chain.
        return 0xFFFFFFFF00000000L & entry | 0xFFFFFFFFL & next;
    }

    public ElementCountMap() {
        // Room for 3 entries before the slot arrays must grow.
        this.init(3, 1.0F);
    }

    public ElementCountMap(int expectedSize) {
        this.init(expectedSize, 1.0F);
    }

    public ElementCountMap(ElementCountMap<? extends K> map) {
        // Sized to the source so the copy never grows; keys go in the source's index order, so
        // each key keeps its index.
        this.init(map.size, 1.0F);
        int index = map.firstIndex();

        while(index != -1) {
            this.put(map.getKey(index), map.getValue(index));
            index = map.getSuccessor(index);
        }

    }

    public void init(int expectedSize, float loadFactor) {
        Preconditions.checkArgument(expectedSize >= 0, "Initial capacity must be non-negative");
        Preconditions.checkArgument(loadFactor > 0.0F, "Illegal load factor");
        int tableSize = CollectionUtils.tableSizeFor(expectedSize, loadFactor);
        int[] newTable = new int[tableSize];
        // -1 marks an empty bucket, which indexOf, put and remove all test for.
        Arrays.fill(newTable, -1);
        this.table = newTable;
        this.loadFactor = loadFactor;
        // The entry arrays start at exactly expectedSize, which may be 0. put grows them on
        // demand.
        this.keys = new Object[expectedSize];
        this.values = new int[expectedSize];
        long[] newEntries = new long[expectedSize];
        Arrays.fill(newEntries, -1L);
        this.entries = newEntries;
        // With a 4-slot table and load factor 1.0 this gives 4. It is never below 1.
        this.threshold = Math.max(1, (int)(tableSize * loadFactor));
    }

    /**
     * Reserves room for capacity entries: the slot arrays grow to exactly that size, never
     * shrinking, and the table is rebuilt when the count reaches the threshold.
     */
    public void ensureCapacity(int capacity) {
        if (capacity > this.entries.length) {
            this.resizeEntries(capacity);
        }

        if (capacity >= this.threshold) {
            // Rounds up to a power of two so mask() stays valid. For example, capacity 5 gives
            // highestOneBit(4) << 1 = 8, and capacity 1 gives max(2, 0) = 2.
            int newTableSize = Math.max(2, Integer.highestOneBit(capacity - 1) << 1);
            this.rebuildTable(newTableSize);
        }

    }

    /**
     * Iteration walks dense slots in index order. A removal moves the last entry into the freed
     * slot, so indices are not stable across remove.
     */
    public int firstIndex() {
        return this.size == 0 ? -1 : 0;
    }

    public int count(@CheckForNull Object key) {
        int index = this.indexOf(key);
        // An absent key counts 0, which put's rule of positive counts keeps unambiguous.
        return index == -1 ? 0 : this.values[index];
    }

    public int getValue(int index) {
        // checkElementIndex throws for any index outside 0..size-1, so free slots are never read.
        Preconditions.checkElementIndex(index, this.size);
        return this.values[index];
    }

    public K getKey(int index) {
        Preconditions.checkElementIndex(index, this.size);
        return (K) this.keys[index];
    }

    /**
     * Correct only while table.length is a power of two.
     */
    public final int mask() {
        return this.table.length - 1;
    }

    public int indexOf(@CheckForNull Object key) {
        int hash = CollectionUtils.hash(key);
        // Masking keeps only the low bits of the hash: with an 8-slot table, hash 13 picks bucket
        // 5.
        int index = this.table[this.mask() & hash];

        while(index != -1) {
            long entry = this.entries[index];
            // The stored hash is compared first, so equals runs only on entries whose full hash
            // matches.
            if (getHash(entry) == hash && Objects.equal(key, this.keys[index])) {
                return index;
            }

            // The low 32 bits are the next index in the same bucket.
            index = (int)entry;
        }

        return -1;
    }

    public int getSuccessor(int index) {
        // Dense slots make the successor just the next index: with size 3 the walk is 0, 1, 2,
        // then -1.
        ++index;
        return index < this.size ? index : -1;
    }

    @CanIgnoreReturnValue
    public int put(K key, int value) {
        // Counts must be positive, so a returned 0 can mean "absent". This returns the previous
        // count, or 0 when the key is new.
        if (value <= 0) {
            throw new IllegalArgumentException("count" + " must be positive but was: " + value);
        } else {
            // These locals are only read in the chain walk; the writes after a possible
            // resizeEntries go through the fields, because resizing replaces the arrays.
            long[] entries = this.entries;
            Object[] keys = this.keys;
            int[] values = this.values;
            int hash = CollectionUtils.hash(key);
            int bucket = this.mask() & hash;
            // The new entry will take the first free slot.
            int newEntryIndex = this.size;
            int[] table = this.table;
            int entryIndex = table[bucket];
            if (entryIndex == -1) {
                // The new entry is linked in before it is stored. It always goes at the tail of
                // its chain.
                table[bucket] = newEntryIndex;
            } else {
                while(true) {
                    long entry = entries[entryIndex];
                    if (getHash(entry) == hash && Objects.equal(key, keys[entryIndex])) {
                        // An existing key only has its count replaced; size, links and modCount
                        // stay the same.
                        int oldValue = values[entryIndex];
                        values[entryIndex] = value;
                        return oldValue;
                    }

                    int next = (int)entry;
                    if (next == -1) {
                        // Points the old tail at the slot the new entry is about to fill.
                        entries[entryIndex] = setNext(entry, newEntryIndex);
                        break;
                    }

                    entryIndex = next;
                }
            }

            // An index of Integer.MAX_VALUE would make the size overflow.
            if (newEntryIndex == Integer.MAX_VALUE) {
                throw new IllegalStateException("Cannot contain more than Integer.MAX_VALUE elements!");
            } else {
                int newSize = newEntryIndex + 1;
                int capacity = this.entries.length;
                if (newSize > capacity) {
                    // Grows by half, with a minimum of 1, so capacities run 0→1, 1→2, 4→6. On
                    // overflow the capacity is clamped to Integer.MAX_VALUE.
                    capacity += Math.max(1, capacity >>> 1);
                    if (capacity < 0) {
                        capacity = Integer.MAX_VALUE;
                    }

                    // Equal only when the capacity was already Integer.MAX_VALUE and the clamp
                    // changed nothing.
                    if (capacity != this.entries.length) {
                        this.resizeEntries(capacity);
                    }
                }

                // Stores no successor, because this entry was appended at the chain's tail.
                this.entries[newEntryIndex] = (long)hash << 32 | 0xFFFFFFFFL;
                this.keys[newEntryIndex] = key;
                this.values[newEntryIndex] = value;
                this.size = newSize;
                // The table doubles once the new index reaches the threshold.
                if (newEntryIndex >= this.threshold) {
                    this.rebuildTable(this.table.length * 2);
                }

                ++this.modCount;
                // 0 tells the caller the key was new.
                return 0;
            }
        }
    }

    /**
     * hash must equal CollectionUtils.hash(key), or the wrong bucket is searched. Returns 0 when
     * the key is absent.
     */
    public final int remove(@CheckForNull Object key, int hash) {
        int bucket = this.mask() & hash;
        int entryIndex = this.table[bucket];
        if (entryIndex == -1) {
            return 0;
        } else {
            // The predecessor in the chain, or -1 while the match is the bucket's head.
            int last = -1;

            while(getHash(this.entries[entryIndex]) != hash || !Objects.equal(key, this.keys[entryIndex])) {
                int next = (int)this.entries[entryIndex];
                if (next == -1) {
                    return 0;
                }

                last = entryIndex;
                entryIndex = next;
            }

            int oldValue = this.values[entryIndex];
            long[] entries;
            // The entry is unlinked from its chain before any slot is moved.
            if (last == -1) {
                // Removing the head makes its successor, possibly -1, the new head.
                this.table[bucket] = (int)this.entries[entryIndex];
            } else {
                entries = this.entries;
                // Splices the entry out by giving its successor to its predecessor.
                entries[last] = setNext(entries[last], (int)entries[entryIndex]);
            }

            int lastIndex = this.size - 1;
            // Swaps the last entry into the hole to keep slots dense. The chain that pointed at
            // lastIndex must then point at entryIndex. The moved entry is always on a chain, so
            // the loop ends.
            if (entryIndex < lastIndex) {
                // Move the last entry into the freed slot and relink its bucket chain.
                Object[] keys = this.keys;
                keys[entryIndex] = keys[lastIndex];
                int[] values = this.values;
                values[entryIndex] = values[lastIndex];
                keys[lastIndex] = null;
                values[lastIndex] = 0;
                entries = this.entries;
                entries[entryIndex] = entries[lastIndex];
                entries[lastIndex] = -1L;
                // The moved entry's bucket comes from its stored hash, so the key is not hashed
                // again.
                int movedBucket = getHash(entries[entryIndex]) & this.mask();
                int[] table = this.table;
                int previous = table[movedBucket];
                // Example: size 3 and entry 0 removed; entry 2 moves to slot 0, and whatever
                // pointed at 2, the bucket head or a link, now points at 0.
                if (previous == lastIndex) {
                    table[movedBucket] = entryIndex;
                } else {
                    while(true) {
                        entries = this.entries;
                        long entry = entries[previous];
                        int next = (int)entry;
                        if (next == lastIndex) {
                            entries[previous] = setNext(entry, entryIndex);
                            break;
                        }

                        previous = next;
                    }
                }
            } else {
                // Drops the key reference and restores the -1 marker in the freed slot.
                this.keys[entryIndex] = null;
                this.values[entryIndex] = 0;
                this.entries[entryIndex] = -1L;
            }

            // size drops only after the move, because lastIndex was computed from the old size.
            this.size--;
            ++this.modCount;
            return oldValue;
        }
    }

    /**
     * Can also shrink. Only slots that grow are filled with -1.
     */
    public void resizeEntries(int newCapacity) {
        // Arrays.copyOf pads with null and 0 when growing and cuts off slots when shrinking.
        this.keys = Arrays.copyOf(this.keys, newCapacity);
        this.values = Arrays.copyOf(this.values, newCapacity);
        long[] newEntries = this.entries;
        int oldCapacity = newEntries.length;
        newEntries = Arrays.copyOf(newEntries, newCapacity);
        if (newCapacity > oldCapacity) {
            Arrays.fill(newEntries, oldCapacity, newCapacity, -1L);
        }

        this.entries = newEntries;
    }

    @CanIgnoreReturnValue
    public int removeAt(int index) {
        // Uses the stored hash, so the key is not hashed again; returns the removed count.
        return this.remove(this.keys[index], getHash(this.entries[index]));
    }

    public final void rebuildTable(int newTableSize) {
        // The check is on the current length. Once the table reaches 2^30 it stops growing, and
        // the threshold is made unreachable.
        if (this.table.length >= 1073741824) {
            // Later puts then never rebuild the table, and chains simply grow longer.
            this.threshold = Integer.MAX_VALUE;
        } else {
            // An 8-slot table with load factor 1.0 gives a threshold of 9.
            int newThreshold = (int)(newTableSize * this.loadFactor) + 1;
            int[] newTable = new int[newTableSize];
            Arrays.fill(newTable, -1);
            long[] entries = this.entries;
            // The mask comes from the new size, because table is replaced only after the loop.
            int mask = newTableSize - 1;

            // Each entry is pushed onto the head of its bucket, so the old links are overwritten
            // and chains come out in reverse index order.
            for(int index = 0; index < this.size; ++index) {
                long entry = entries[index];
                int hash = getHash(entry);
                int bucket = hash & mask;
                int next = newTable[bucket];
                newTable[bucket] = index;
                // Keeps the hash and stores the previous head as the link; an empty bucket gives
                // -1, which ends the chain.
                entries[index] = (long)hash << 32 | 0xFFFFFFFFL & next;
            }

            this.threshold = newThreshold;
            this.table = newTable;
        }

    }

    public void setValue(int index, int value) {
        // Writes in place; size, links and modCount are untouched.
        Preconditions.checkElementIndex(index, this.size);
        this.values[index] = value;
    }

    /**
     * Caches the slot index. getCount looks the key up again when a removal may have moved it.
     */
    public class Entry extends Multisets.AbstractEntry<K> {
        public final K key;
        public int index;

        public Entry(int index) {
            // The key is captured once; only the cached index can go stale.
            this.key = (K)ElementCountMap.this.keys[index];
            this.index = index;
        }

        @Override
        public K getElement() {
            return this.key;
        }

        @Override
        public int getCount() {
            int current = this.index;
            // A stale index is one that is -1, past size, or now holding another key.
            if (current == -1 || current >= ElementCountMap.this.size || !Objects.equal(this.key, ElementCountMap.this.keys[this.index])) {
                // Finds the key's current slot, or -1 if it was removed.
                this.index = ElementCountMap.this.indexOf(this.key);
            }

            current = this.index;
            // A removed key reads as 0.
            return current == -1 ? 0 : ElementCountMap.this.values[this.index];
        }
    }
}
