/*
 * Static helpers for sizing power-of-two hash tables and for mixing hash codes before they are
 * masked to a bucket.
 */
package com.lorretec;

/**
 * Hash-table sizing and hash spreading for the package's hash maps (CompactHashMap).
 */
public final class CollectionUtils {
    private static final int MAX_TABLE_SIZE = 1 << 30;

    /**
     * The key's hashCode (0 for null), spread over all bits so that the low bits the table uses
     * differ even for keys whose hash codes differ only in the high bits.
     */
    public static int hash(Object key) {
        int h = key == null ? 0 : key.hashCode();
        // Multiplying, rotating by 15 and multiplying again moves differences in the high bits
        // into the low bits.
        return 0x1b873593 * Integer.rotateLeft(h * 0xcc9e2d51, 15);
    }

    /**
     * A power of two, at least 2, big enough to hold expectedSize entries at the load factor.
     */
    public static int tableSizeFor(int expectedSize, float loadFactor) {
        int expected = Math.max(expectedSize, 2);
        int tableSize = Integer.highestOneBit(expected);
        // Doubles the size when the expected count exceeds loadFactor times highestOneBit: 6
        // entries at 0.75 give 4 with a limit of 3, so the result is 8.
        if (expected > (int) (loadFactor * tableSize)) {
            tableSize <<= 1;
            // Doubling 1 << 30 overflows to a negative int, so the size is capped at
            // MAX_TABLE_SIZE.
            return tableSize > 0 ? tableSize : MAX_TABLE_SIZE;
        }
        return tableSize;
    }
}
