package com.lorretec;

/**
 * Adds the class an implementation targets to what Versioned provides.
 */
public interface ClassProvider extends Versioned {
    Class<?> getTargetClass();
}
