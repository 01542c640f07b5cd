/*
 * Lists four visibility levels, whose ordinals run from 0 to 3 in declared order.
 */
package com.lorretec;

public enum Visibility {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE
}
