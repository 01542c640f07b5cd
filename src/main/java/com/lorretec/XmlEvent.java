package com.lorretec;

/**
 * Read-only view of an XML event: its named item, start element, type checks (1, 2, 4, 8) and location.
 */
public interface XmlEvent {

    NamedItem asNamedItem();

    StartElement asStartElement();

    boolean isState1();

    boolean isState2();

    boolean isState4();

    boolean isState8();

    SourceLocation asLocation();
}
