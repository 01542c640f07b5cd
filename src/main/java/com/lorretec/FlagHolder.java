/*
 * ByteReader whose length and enabled flag are set at construction and whose every read yields the
 * byte 1.
 */
package com.lorretec;

public class FlagHolder extends ByteReader {
    public boolean enabled;

    public FlagHolder(int length, boolean enabled) {
        this.length = length; // 初始化字节长度
        this.enabled = enabled; // 初始化使能状态
    }

    @Override
    public byte readByte() {
        return (byte) 1; // 固定返回字节 1
    }
}
