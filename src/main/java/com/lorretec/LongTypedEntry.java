/*
 * Byte reader entry holding a length and a long position; readByte always returns 4.
 */
package com.lorretec;

public class LongTypedEntry extends ByteReader {
    public long position;

    public LongTypedEntry(int length, long position) {
        this.length = length;
        this.position = position;
    }

    @Override
    public byte readByte() {
        return (byte) 4;
    }
}
