/*
 * The reader is built once, in the constructor, and decodes as UTF-8 whatever encoding the XML
 * declares.
 */
package com.lorretec;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * Reads an XML byte stream as UTF-8 text.
 */
public class XmlInputSource {

    public final Reader reader;

    public XmlInputSource(InputStream in) throws IOException {
        // The charset-name constructor declares UnsupportedEncodingException, hence the
        // IOException.
        this.reader = new InputStreamReader(in, "UTF-8");
    }

    /**
     * A parser that can be reset before it is handed to a reader.
     */
    public interface ResettableStream {

        void reset();
    }
}
