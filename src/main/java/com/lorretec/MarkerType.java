package com.lorretec;

/**
 * Adds no members to ItemBase.
 */
public interface MarkerType extends ItemBase {

}
