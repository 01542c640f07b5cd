package com.lorretec;

/**
 * An XML comment event; adds no members to ItemBase.
 */
public interface Index extends ItemBase {
}
