/*
 * Holder that keeps an Okio Source as its reader.
 */
package com.lorretec;

import okio.Source;

public class ReaderHolder extends BaseHolder {
    public final Source reader;

    public ReaderHolder(Source reader) {
        this.reader = reader;
    }

}
