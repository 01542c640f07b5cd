package com.lorretec;

import org.mozilla.universalchardet.prober.statemachine.PkgInt;

/** The detector's packed state tables: eight 4-bit values to an int, read back through PkgInt. */
public final class BitPacker extends PkgInt {

    public BitPacker(int indexShift, int shiftMask, int bitShift, int unitMask, int[] data) {
        super(indexShift, shiftMask, bitShift, unitMask, data);
    }

    public static int pack(int a, int b, int c, int d, int e, int f, int g, int h) {
        return pack4bits(a, b, c, d, e, f, g, h);
    }

    public static int packBits(int a, int b, int c, int d, int e, int f, int g, int h) {
        return pack4bits(a, b, c, d, e, f, g, h);
    }
}
