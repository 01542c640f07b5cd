package com.lorretec;

/**
 * An XML comment event; adds no members to XmlEvent.
 */
public interface XmlComment extends XmlEvent {
}
