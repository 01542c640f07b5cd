package com.lorretec;

public abstract class LongValueStore {

    public abstract void putLongValue(String key, long value);

    public abstract long getLongValue(String key);
}
