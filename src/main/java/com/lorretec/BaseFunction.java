/*
 * Empty generic interface that function types such as NoArgFunction extend.
 */
package com.lorretec;

public interface BaseFunction<R> {
}
