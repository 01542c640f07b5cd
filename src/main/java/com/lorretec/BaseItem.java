/*
 * equals holds for any two BaseItem objects, subclasses included, and never for null.
 */
package com.lorretec;

/**
 * Base of tagged items. It has no fields, so any two items are equal as far as it goes.
 */
public class BaseItem {
    @Override
    public boolean equals(Object other) {
        return other instanceof BaseItem;
    }
}
