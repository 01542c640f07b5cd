/*
 * Base for readers that return one byte per call and expose a public length.
 */
package com.lorretec;

public abstract class ByteReader {
    public int length;

    public ByteReader() {
    }

    public abstract byte readByte();
}
