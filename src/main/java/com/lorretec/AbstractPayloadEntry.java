package com.lorretec;

public abstract class AbstractPayloadEntry extends ByteReader {

    public Object payload;

    public int type;

    public int flags;

    public boolean active;


    public AbstractPayloadEntry(int type, int version2, Object payload, int flags, boolean active) {
        this.type = type;
        // version2 is stored in the inherited length field.
        this.length = version2;
        this.payload = payload;
        this.flags = flags;
        this.active = active;
    }

}
