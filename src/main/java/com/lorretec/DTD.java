package com.lorretec;

/**
 * An XML DTD event; adds no members to XmlEvent.
 */
public interface DTD extends XmlEvent {
}
