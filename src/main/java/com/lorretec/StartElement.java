package com.lorretec;

/**
 * An XML start-element event; adds no members to XmlEvent.
 */
public interface StartElement extends XmlEvent {
}
