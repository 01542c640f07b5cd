/*
 * newInstance yields a separate allocator, so each reader can have its own.
 */
package com.lorretec;

/**
 * Makes the event objects of one event reader.
 */
public interface XmlEventAllocator {

    XmlEventAllocator newInstance();
}
