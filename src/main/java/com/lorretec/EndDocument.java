package com.lorretec;

/**
 * An XML end-of-document event; adds no members to ItemBase.
 */
public interface EndDocument extends ItemBase {
}
