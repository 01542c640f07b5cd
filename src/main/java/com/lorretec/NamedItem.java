package com.lorretec;

/**
 * An ItemBase that also exposes a label string.
 */
public interface NamedItem extends ItemBase {
    String getLabel();
}
