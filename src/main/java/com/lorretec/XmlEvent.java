package com.lorretec;

/**
 * Read-only view of an XML event: its named item, writer, type checks (1, 2, 4, 8) and location.
 */
public interface XmlEvent {

    NamedItem asNamedItem();

    Writer2 asWriter2();

    boolean isState1();

    boolean isState2();

    boolean isState4();

    boolean isState8();

    SourceLocation asLocation();
}
