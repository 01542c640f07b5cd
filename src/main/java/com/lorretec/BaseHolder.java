/*
 * Empty abstract base type with no members or behavior of its own.
 */
package com.lorretec;

public abstract class BaseHolder {
}
