/*
 * An abstract ByteReader that also records a type, flags, an active flag and a payload object, all
 * set together by the constructor.
 */
package com.lorretec;

public abstract class AbstractPayloadEntry extends ByteReader {

    public Object payload;

    public int type;

    public int flags;

    public boolean active;


    public AbstractPayloadEntry(int type, int length, Object payload, int flags, boolean active) {
        this.type = type;
        // length is inherited from ByteReader.
        this.length = length;
        this.payload = payload;
        this.flags = flags;
        this.active = active;
    }

}
