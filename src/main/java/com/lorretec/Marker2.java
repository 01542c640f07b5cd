package com.lorretec;

/**
 * Adds no members to XmlEvent.
 */
public interface Marker2 extends XmlEvent {

}
