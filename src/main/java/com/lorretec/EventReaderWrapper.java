package com.lorretec;

/**
 * Event reader over a stream reader, making its events with the given allocator.
 */
public class EventReaderWrapper implements XmlEventReader {

    public final XmlSource reader;
    public final Allocator allocator;

    public EventReaderWrapper(XmlSource reader, Allocator allocator) {
        this.reader = reader;
        this.allocator = allocator;
    }
}
