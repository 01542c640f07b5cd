/*
 * Holds a double value and a length, and its readByte always returns 0x05, whatever the value.
 */
package com.lorretec;

public class DoubleNode
        extends ByteReader
{
    public double value = 0;

    public DoubleNode(int len, double value)
    {
        this.length = len;
        this.value = value;
    }

    @Override
    public byte readByte() {
        return (byte) 0x05;
    }
}
