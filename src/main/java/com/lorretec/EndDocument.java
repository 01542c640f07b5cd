package com.lorretec;

/**
 * An XML end-of-document event; adds no members to XmlEvent.
 */
public interface EndDocument extends XmlEvent {
}
