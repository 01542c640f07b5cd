package com.lorretec;

/**
 * Adds no members to XmlEvent.
 */
public interface MarkerType extends XmlEvent {

}
