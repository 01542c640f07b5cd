/*
 * Both setInput overloads replace the current Reader, one taking it from an XmlInputSource's
 * reader. Nothing closes the Reader being replaced, and the property manager is only stored.
 */
package com.lorretec;

import java.io.Reader;

/**
 * Stream reader over a character source, with the properties of the factory that made it.
 */
public class StreamReaderImpl implements XmlStreamReader {

    public Reader input;
    public PropertyManager propertyManager;

    public void setInput(XmlInputSource parser) {
        this.input = parser.reader;
    }

    public void setInput(Reader reader) {
        this.input = reader;
    }

    public void setPropertyManager(PropertyManager propertyManager) {
        this.propertyManager = propertyManager;
    }
}
