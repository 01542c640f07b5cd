package com.lorretec;

/**
 * Writes what a {@link Serializer} encodes.
 */
public interface Encoder {
}
