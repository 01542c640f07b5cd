/*
 * A checked exception; when built from a cause, its message is that cause's toString.
 */
package com.lorretec;

/**
 * Error while reading or writing an XML stream.
 */
public class XmlStreamException extends Exception {

    public XmlStreamException(String message) {
        super(message);
    }

    public XmlStreamException(Throwable cause) {
        super(cause);
    }
}
