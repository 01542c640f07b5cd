package com.lorretec;

/**
 * An XML DTD event; adds no members to ItemBase.
 */
public interface DTD extends ItemBase {
}
