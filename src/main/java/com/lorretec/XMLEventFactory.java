package com.lorretec;

import java.util.Iterator;

public abstract class XMLEventFactory {
    public abstract NamedItem getDocument(String name);

    public abstract NamedItem getFolder(String name);

    public abstract NamedItem getFile(String name);

    public abstract XmlComment getIndex(String name);

    public abstract DTD getCursor(String name);

    public abstract MarkerType openChannel(String name, String type, String mode, Iterator items);

    public abstract EndDocument getConnection();

    public abstract Record createRecord(String name, EntityDeclaration recordOptions);

    public abstract ProcessingInstruction findRecord(String name, String key);

    public abstract Marker2 getDatabase();

    public abstract Marker2 getNode(String name);

    public abstract Marker2 getStore(String name, String key);

    public abstract StartElement createStartElement(String prefix, String namespaceUri, String localName, Iterator attributes, Iterator namespaces);

    public abstract Marker2 getTemp(String name, String key, boolean create);
}
