/*
 * Unless a subclass overrides equals, any instance of this class or its subclasses equals any
 * other.
 */
package com.lorretec;

/**
 * Base of keys. It has no fields, so any two keys are equal as far as it goes.
 */
public class AbstractKey {
    @Override
    public boolean equals(Object other) {
        return other instanceof AbstractKey;
    }
}
