package com.lorretec;

/**
 * An XML entity declaration; adds no members to XmlEvent.
 */
public interface EntityDeclaration extends XmlEvent {
}
