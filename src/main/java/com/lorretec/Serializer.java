/*
 * Abstract key-value store that can also open or wrap an Encoder for output.
 */
package com.lorretec;

import java.io.OutputStream;
import java.io.Writer;

public abstract class Serializer {
    public abstract Object read(String key);

    public abstract Encoder openWriter(OutputStream stream);

    public abstract Encoder wrapWriter(Writer writer);

    public abstract void write(String key, Object value);
}
