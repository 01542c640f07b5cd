/*
 * Builds XML stream readers and event readers from byte streams, character streams or SAX sources.
 * Each stream reader gets this factory's single PropertyManager, which setProperty fills. Event
 * readers are made by first building a stream reader and then wrapping it with an allocator chosen
 * from the property javax.xml.stream.allocator.
 */
package com.lorretec;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

import javax.xml.transform.Source;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.sax.SAXSource;

import org.xml.sax.InputSource;

public class XmlInputFactory extends XmlInputFactoryBase
{
    public PropertyManager _propertyManager = new PropertyManager();

    @Override
    public XmlEventReader createEventReader(InputStream in)
            throws XmlStreamException {
        return wrapReader(createStreamReader(in));
    }

    @Override
    public XmlEventReader createEventReader(Reader reader)
            throws XmlStreamException {
        return wrapReader(createStreamReader(reader));
    }

    @Override
    public XmlStreamReader createStreamReader(InputStream in)
            throws XmlStreamException {
        StreamReaderImpl sr = new StreamReaderImpl();
        // Wraps the bytes in an XmlInputSource and resets it when it is resettable before handing
        // it over; an IOException comes back as an XmlStreamException.
        try {
            XmlInputSource parser = new XmlInputSource(in) ;
            if (parser instanceof XmlInputSource.ResettableStream)
                ((XmlInputSource.ResettableStream) parser).reset();
            sr.setInput(parser);
        } catch(IOException ex) {
            throw new XmlStreamException(ex);
        }
        sr.setPropertyManager(_propertyManager);
        return sr;
    }

    @Override
    public XmlStreamReader createStreamReader(Reader reader)
            throws XmlStreamException {
        StreamReaderImpl sr = new StreamReaderImpl();
        sr.setInput(reader);
        sr.setPropertyManager(_propertyManager);
        return sr;
    }

    @Override
    public void setProperty(String propertyName, Object value) {
        _propertyManager.setProperty(propertyName, value);
    }

    @SuppressWarnings("resource")
    @Override
    public XmlStreamReader createStreamReader(Source source) throws XmlStreamException {
        // For a SAX source, the character stream is tried first and then the byte stream. If the
        // source has neither stream or has no input source at all, it throws XmlStreamException.
        if (source instanceof SAXSource) {
            InputSource isrc = ((SAXSource) source).getInputSource();
            if (isrc != null) {
                String sysId = isrc.getSystemId();
                Reader r = isrc.getCharacterStream();
                if (r != null) {
                    return createStreamReader(r);
                }
                InputStream in = isrc.getByteStream();
                if (in != null) {
                    return createStreamReader(in);
                }
            }
            throw new XmlStreamException("Can only create STaX reader for a SAXSource if Reader or InputStream exposed via getSource(); can not use -- not implemented.");
        }
        if (source instanceof DOMSource) {
            ;
        }
        // Any source that is not a SAXSource reaches this exception, DOMSource included.
        throw new UnsupportedOperationException("XMLInputFactory.createXMLStreamReader("+source.getClass().getName()+") not yet implemented");
    }

    public XmlEventReader wrapReader(XmlStreamReader sr) throws XmlStreamException {
        // A value of some other type stored under this key makes the cast throw
        // ClassCastException.
        XmlEventAllocator xad = (XmlEventAllocator) _propertyManager.properties
                .get("javax.xml.stream.allocator");
        // With no allocator set, a DefaultAllocator is used; otherwise each wrapper gets its own
        // instance from newInstance.
        if (xad == null) {
            return new EventReaderWrapper(sr, new DefaultAllocator()) ;
        }
        return new EventReaderWrapper(sr, xad.newInstance()) ;
    }
}
