package com.lorretec;

/**
 * Read-only view of an item's named item, writer, state and display flags.
 */
public interface ItemBase {

    NamedItem getNamedItem();

    Writer2 getWriter();

    boolean isEnabled();

    boolean isLocked();

    boolean isSelected();

    boolean isVisible();

    ItemState getState();
}
