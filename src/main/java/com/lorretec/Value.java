package com.lorretec;

/**
 * The value of a {@link NamedValue}.
 */
public class Value {
}
