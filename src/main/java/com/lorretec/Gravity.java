/*
 * Each side and centre owns one bit, from 1 to 32, so one int can hold any mix of them.
 */
package com.lorretec;

/**
 * Sides and centres an animation moves from or to; several are combined as flags.
 */
public enum Gravity {
    LEFT(1),
    TOP(2),
    RIGHT(4),
    BOTTOM(8),
    CENTER_HORIZONTAL(16),
    CENTER_VERTICAL(32);

    public final int flag;

    Gravity(int flag) {
        this.flag = flag;
    }

    /**
     * For example, flags 5 (LEFT and RIGHT) gives true for RIGHT, since 5 & 4 is 4.
     */
    public static boolean isDirectionFlag(Gravity gravity, int flags) {
        return (flags & gravity.flag) != 0;
    }
}
