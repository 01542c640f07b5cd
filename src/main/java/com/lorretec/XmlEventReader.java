package com.lorretec;

/**
 * Event reader returned by {@link XmlInputFactory}.
 */
public interface XmlEventReader {
}
