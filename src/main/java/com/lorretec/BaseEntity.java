/*
 * equals holds for any two BaseEntity objects, subclasses included, and never for null.
 */
package com.lorretec;

/**
 * Base of named entities. It has no fields, so any two entities are equal as far as it goes.
 */
public class BaseEntity {
    @Override
    public boolean equals(Object other) {
        return other instanceof BaseEntity;
    }
}
