/*
 * Each as* method narrows the event to one kind, and the matching is* method lets a caller test
 * the kind first.
 */
package com.lorretec;

/**
 * Read-only view of an XML event: its characters, start element, type checks (1, 2, 4, 8) and location.
 */
public interface XmlEvent {

    NamedItem asCharacters();

    StartElement asStartElement();

    boolean isStartElement();

    boolean isEndElement();

    boolean isCharacters();

    boolean isEndDocument();

    SourceLocation getLocation();
}
