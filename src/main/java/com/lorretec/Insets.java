package com.lorretec;

public class Insets {
    public static final Insets NONE = new Insets(0, 0, 0, 0);

    public Insets(int i, int i2, int i3, int i4) {
    }
}
