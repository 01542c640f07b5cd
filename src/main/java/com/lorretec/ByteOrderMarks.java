/*
 * Keeps the three bytes that mark the start of a UTF-8 text.
 */
package com.lorretec;

/** Byte order marks that lead a text. */
public final class ByteOrderMarks {
    public static final byte[] utf8Bom = {(byte) 0xEF, (byte) 0xBB, (byte) 0xBF};
}
