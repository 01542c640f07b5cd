package com.lorretec;

public class ReaderHolder extends BaseHolder2 {
    public final Source reader;

    public ReaderHolder(Source reader) {
        this.reader = reader;
    }

}
