package com.lorretec;

import java.util.Iterator;

public abstract class XMLEventFactory {
    public abstract NamedItem getDocument(String name);

    public abstract NamedItem getFolder(String name);

    public abstract NamedItem getFile(String name);

    public abstract Index createComment(String text);

    public abstract DTD createDTD(String dtd);

    public abstract MarkerType createEndElement(String prefix, String namespaceUri, String localName, Iterator namespaces);

    public abstract EndDocument createEndDocument();

    public abstract Record createEntityReference(String name, RecordOptions declaration);

    public abstract RecordRef createProcessingInstruction(String target, String data);

    public abstract Marker2 createStartDocument();

    public abstract Marker2 createStartDocument(String encoding);

    public abstract Marker2 createStartDocument(String encoding, String version);

    public abstract Writer2 createStartElement(String prefix, String namespaceUri, String localName, Iterator attributes, Iterator namespaces);

    public abstract Marker2 createStartDocument(String encoding, String version, boolean standalone);
}
