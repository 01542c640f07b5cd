package com.lorretec;

/**
 * An XML processing-instruction event; adds no members to XmlEvent.
 */
public interface ProcessingInstruction extends XmlEvent {
}
