/*
 * Base for XML event objects that classify themselves by an integer state and print themselves
 * through writeTo. The is-methods compare state with 1, 2, 4 and 8, so at most one of them is
 * true. The as-methods cast this, so they succeed only when the subclass also implements the
 * target type and throw ClassCastException otherwise. Each object is its own SourceLocation and
 * reports -1 for both line and column.
 */
package com.lorretec;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

public abstract class AbstractWritable implements XmlEvent, SourceLocation {

    /**
     * -1 means no state, so isStartElement to isEndDocument all return false.
     */
    public int state = -1;

    public AbstractWritable(int state) {
        this.state = state;
    }

    public AbstractWritable() {
    }

    @Override
    public NamedItem asCharacters() {
        return (NamedItem) this;
    }

    @Override
    public StartElement asStartElement() {
        return (StartElement) this;
    }

    @Override
    public boolean isStartElement() {
        return state == 1;
    }

    @Override
    public boolean isEndElement() {
        return state == 2;
    }

    @Override
    public boolean isCharacters() {
        return state == 4;
    }

    @Override
    public boolean isEndDocument() {
        return state == 8;
    }

    public abstract void writeTo(Writer writer) throws IOException;

    @Override
    public SourceLocation getLocation() {
        return this;
    }

    @Override
    public String toString() {
        // toString never propagates a failure from writeTo. An IOException is wrapped so that it
        // and an XmlStreamException take the same path. Either one appends an error marker after
        // whatever text was already written.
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
        return -1;
    }

    @Override
    public int getColumnNumber() {
        return -1;
    }
}
