package com.lorretec;

/**
 * An XML start-element event; adds no members to XmlEvent.
 */
public interface Writer2 extends XmlEvent {
}
