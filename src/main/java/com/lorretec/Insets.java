/*
 * Exposes a shared NONE instance, built with zero for all four edges.
 */
package com.lorretec;

public class Insets {
    public static final Insets NONE = new Insets(0, 0, 0, 0);

    public Insets(int left, int top, int right, int bottom) {
    }
}
