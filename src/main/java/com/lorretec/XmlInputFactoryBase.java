/*
 * Each kind of reader can be created from a byte stream or a Reader, and stream readers also from
 * a javax.xml.transform Source. Creation failures are thrown as the checked XmlStreamException,
 * while setProperty declares no exception.
 */
package com.lorretec;

import java.io.InputStream;
import java.io.Reader;
import javax.xml.transform.Source;

/**
 * Factory of XML stream and event readers.
 */
public abstract class XmlInputFactoryBase {

    public abstract XmlEventReader createEventReader(InputStream in) throws XmlStreamException;

    public abstract XmlEventReader createEventReader(Reader reader) throws XmlStreamException;

    public abstract XmlStreamReader createStreamReader(InputStream in) throws XmlStreamException;

    public abstract XmlStreamReader createStreamReader(Reader reader) throws XmlStreamException;

    public abstract XmlStreamReader createStreamReader(Source source) throws XmlStreamException;

    public abstract void setProperty(String name, Object value);
}
