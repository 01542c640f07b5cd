/*
 * An abstract factory with one create method for each kind of XML event: characters, CDATA,
 * whitespace, comment, DTD, start and end elements, entity reference, processing instruction, and
 * document start and end. createStartDocument has four overloads, each adding one of encoding,
 * version and standalone in turn. Attributes and namespaces are passed as raw Iterators.
 */
package com.lorretec;

import java.util.Iterator;

public abstract class XMLEventFactory {
    public abstract NamedItem createCharacters(String content);

    public abstract NamedItem createCData(String content);

    public abstract NamedItem createSpace(String content);

    public abstract XmlComment createComment(String text);

    public abstract DTD createDTD(String dtd);

    public abstract MarkerType createEndElement(String prefix, String namespaceUri, String localName, Iterator namespaces);

    public abstract EndDocument createEndDocument();

    public abstract Record createEntityReference(String name, EntityDeclaration declaration);

    public abstract ProcessingInstruction createProcessingInstruction(String target, String data);

    public abstract Marker2 createStartDocument();

    public abstract Marker2 createStartDocument(String encoding);

    public abstract Marker2 createStartDocument(String encoding, String version);

    public abstract StartElement createStartElement(String prefix, String namespaceUri, String localName, Iterator attributes, Iterator namespaces);

    public abstract Marker2 createStartDocument(String encoding, String version, boolean standalone);
}
