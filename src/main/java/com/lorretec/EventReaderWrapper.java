/*
 * Holds the stream reader it pulls events from and the allocator that turns the reader's position
 * into event objects; both are fixed at construction.
 */
package com.lorretec;

/**
 * Event reader over a stream reader, making its events with the given allocator.
 */
public class EventReaderWrapper implements XmlEventReader {

    public final XmlStreamReader reader;
    public final XmlEventAllocator allocator;

    public EventReaderWrapper(XmlStreamReader reader, XmlEventAllocator allocator) {
        this.reader = reader;
        this.allocator = allocator;
    }
}
