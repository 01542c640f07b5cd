package com.lorretec;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

public abstract class AbstractWritable implements XmlEvent, SourceLocation {

    /**
     * -1 means no state, so isState1 to isState8 all return false.
     */
    public int state = -1;

    public AbstractWritable(int state) {
        this.state = state;
    }

    public AbstractWritable() {
    }

    @Override
    public NamedItem asNamedItem() {
        // Throws ClassCastException unless the subclass also implements NamedItem.
        return (NamedItem) this;
    }

    @Override
    public StartElement asStartElement() {
        return (StartElement) this;
    }

    @Override
    public boolean isState1() {
        return state == 1;
    }

    @Override
    public boolean isState2() {
        return state == 2;
    }

    @Override
    public boolean isState4() {
        return state == 4;
    }

    @Override
    public boolean isState8() {
        return state == 8;
    }

    public abstract void writeTo(Writer writer) throws IOException;

    @Override
    public SourceLocation asLocation() {
        return this;
    }

    @Override
    public String toString() {
        // Failures while writing are shown inline as "[ERROR: ...]" instead of being thrown from
        // toString.
        StringWriter w = new StringWriter(64);
        try {
            try {
                writeTo(w);
            } catch (IOException e) {
                // Wrapped so one catch handles both this and an XmlStreamException from writeTo.
                throw new XmlStreamException(e);
            }
        } catch (XmlStreamException xe) {
            w.write("[ERROR: ");
            w.write(xe.toString());
            w.write("]");
        }
        return w.toString();
    }

    @Override
    public int getLineNumber() {
        // No source position is kept, so line and column are both -1.
        return -1;
    }

    @Override
    public int getColumnNumber() {
        return -1;
    }
}
