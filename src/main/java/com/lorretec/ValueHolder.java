/*
 * Holds one immutable value; the marker passed to the constructor is not stored.
 */
package com.lorretec;

public final class ValueHolder {
    public final Object value;

    public ValueHolder(EmptyMarker marker, Object value) {
        this.value = value;
    }
}
