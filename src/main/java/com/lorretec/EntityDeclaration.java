package com.lorretec;

/**
 * An XML entity declaration; adds no members to ItemBase.
 */
public interface EntityDeclaration extends ItemBase {
}
