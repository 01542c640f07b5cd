package com.lorretec;

/**
 * An XML processing-instruction event; adds no members to ItemBase.
 */
public interface ProcessingInstruction extends ItemBase {
}
