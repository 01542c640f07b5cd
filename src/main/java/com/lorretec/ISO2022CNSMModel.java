/*
 * Supplies the universalchardet state machine model for ISO-2022-CN. It has a byte-class table, a
 * state-transition table and a char-length table, built once in the static block. On each
 * construction these are wrapped in PkgInt and passed to SMModel, labelled with
 * Constants.CHARSET_ISO_2022_CN. The class table gives each byte a class, and the state table
 * gives the next state for a current state and a class. The static fields are read every time an
 * instance is made, so a reassigned array reaches only instances made afterwards.
 */
package com.lorretec;

import org.mozilla.universalchardet.Constants;
import org.mozilla.universalchardet.prober.statemachine.PkgInt;
import org.mozilla.universalchardet.prober.statemachine.SMModel;

public class ISO2022CNSMModel extends SMModel {
    /**
     * These arrays are public, static and mutable. They are shared by every instance, so a write
     * changes all later configs. This table has 32 packed rows, and the last 16 are all 2.
     */
    public static int[] iso2022cnClassTable;
    /**
     * Eight packed rows of eight values, 64 in all, read by state and byte class.
     */
    public static int[] iso2022cnStateTable;
    /**
     * One entry per class, all zero.
     */
    public static int[] iso2022cnCharLenTable;

    static {
        // Thirty-two rows of eight packed values give 256 entries, one class for each byte value
        // the prober looks up; this runs at class load, before any constructor reads it.
        iso2022cnClassTable = new int[]{PkgInt.pack4bits(2, 0, 0, 0, 0, 0, 0, 0), PkgInt.pack4bits(0, 0, 0, 0, 0, 0, 0, 0),
                PkgInt.pack4bits(0, 0, 0, 0, 0, 0, 0, 0), PkgInt.pack4bits(0, 0, 0, 1, 0, 0, 0, 0),
                PkgInt.pack4bits(0, 0, 0, 0, 0, 0, 0, 0), PkgInt.pack4bits(0, 3, 0, 0, 0, 0, 0, 0),
                PkgInt.pack4bits(0, 0, 0, 0, 0, 0, 0, 0), PkgInt.pack4bits(0, 0, 0, 0, 0, 0, 0, 0),
                PkgInt.pack4bits(0, 0, 0, 4, 0, 0, 0, 0), PkgInt.pack4bits(0, 0, 0, 0, 0, 0, 0, 0),
                PkgInt.pack4bits(0, 0, 0, 0, 0, 0, 0, 0), PkgInt.pack4bits(0, 0, 0, 0, 0, 0, 0, 0),
                PkgInt.pack4bits(0, 0, 0, 0, 0, 0, 0, 0), PkgInt.pack4bits(0, 0, 0, 0, 0, 0, 0, 0),
                PkgInt.pack4bits(0, 0, 0, 0, 0, 0, 0, 0), PkgInt.pack4bits(0, 0, 0, 0, 0, 0, 0, 0),
                PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2), PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2),
                PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2), PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2),
                PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2), PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2),
                PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2), PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2),
                PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2), PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2),
                PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2), PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2),
                PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2), PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2),
                PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2), PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2)};
        // 8 packed rows, wrapped with the same PkgInt arguments as iso2022cnClassTable.
        iso2022cnStateTable = new int[]{PkgInt.pack4bits(0, 3, 1, 0, 0, 0, 0, 0), PkgInt.pack4bits(0, 1, 1, 1, 1, 1, 1, 1), PkgInt.pack4bits(1, 1, 2, 2, 2, 2, 2, 2), PkgInt.pack4bits(2, 2, 2, 1, 1, 1, 4, 1), PkgInt.pack4bits(1, 1, 1, 2, 1, 1, 1, 1), PkgInt.pack4bits(5, 6, 1, 1, 1, 1, 1, 1), PkgInt.pack4bits(1, 1, 1, 2, 1, 1, 1, 1), PkgInt.pack4bits(1, 1, 1, 1, 1, 2, 1, 0)};
        // Nine entries, the same count as the 9 passed to super.
        iso2022cnCharLenTable = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0};
    }

    public ISO2022CNSMModel() {
        // Both tables use identical packer arguments (3, 7, 2, 15), so change those arguments and
        // the pack() rows together.
        super(new PkgInt(3, 7, 2, 15, ISO2022CNSMModel.iso2022cnClassTable), 9, new PkgInt(3, 7, 2, 15, ISO2022CNSMModel.iso2022cnStateTable), ISO2022CNSMModel.iso2022cnCharLenTable, Constants.CHARSET_ISO_2022_CN);
    }
}
