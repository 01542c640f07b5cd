package com.lorretec;

/**
 * An XML start-element event; adds no members to ItemBase.
 */
public interface Writer2 extends ItemBase {
}
