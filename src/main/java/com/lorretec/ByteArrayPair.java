/*
 * Immutable holder pairing two byte arrays, stored by reference.
 */
package com.lorretec;

public final class ByteArrayPair {
    public final byte[] first;
    public final byte[] second;

    public ByteArrayPair(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }
}
