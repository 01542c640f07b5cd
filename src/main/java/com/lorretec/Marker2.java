package com.lorretec;

/**
 * Adds no members to ItemBase.
 */
public interface Marker2 extends ItemBase {

}
