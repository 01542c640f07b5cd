package com.lorretec;

/**
 * An XmlEvent that also exposes a label string.
 */
public interface NamedItem extends XmlEvent {
    String getLabel();
}
