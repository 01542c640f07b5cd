package com.lorretec;

/**
 * Makes the event objects of one event reader.
 */
public interface Allocator {

    Allocator newInstance();
}
