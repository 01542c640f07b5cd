/*
 * The source is set once, through the protected constructor that subclasses call.
 */
package com.lorretec;

/**
 * A view over a source object.
 */
public class ViewBase {
    public final Object source;

    protected ViewBase(Object source) {
        this.source = source;
    }
}
