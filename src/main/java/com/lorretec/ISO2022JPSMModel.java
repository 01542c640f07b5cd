/*
 * Supplies the universalchardet state machine model for ISO-2022-JP. It has a byte-class table, a
 * state-transition table and a char-length table, filled entry by entry in the static block when
 * the class loads. The constructor wraps the first two in PkgInt and passes them, with the class
 * count 10 and the char-length table, to SMModel under Constants.CHARSET_ISO_2022_JP. All three
 * are public static fields that are not final, so every later instance uses whatever arrays they
 * hold at the moment it is built.
 */
package com.lorretec;

import org.mozilla.universalchardet.Constants;
import org.mozilla.universalchardet.prober.statemachine.PkgInt;
import org.mozilla.universalchardet.prober.statemachine.SMModel;

public class ISO2022JPSMModel extends SMModel {
    /**
     * Byte-class table: 32 packed entries, giving one class for each of the 256 byte values.
     */
    public static int[] PRIMARY_TABLE;
    /**
     * State-transition table, read by current state and byte class.
     */
    public static int[] SECONDARY_TABLE;
    /**
     * One entry per class; every entry is zero.
     */
    public static int[] CHAR_LEN_TABLE;

    static {
        // Each of the 32 entries packs eight values through PkgInt.pack4bits. Entries 16 to 31 all
        // hold eight 2s. Entries 2, 6, 7 and 10 to 15 are all zeros.
        int[] classTable = new int[32];
        // The field is assigned before the entries are filled, so classTable and PRIMARY_TABLE
        // name the same array and writes through either name land in it.
        PRIMARY_TABLE = classTable;
        classTable[0] = PkgInt.pack4bits(2, 0, 0, 0, 0, 0, 0, 0);
        PRIMARY_TABLE[1] = PkgInt.pack4bits(0, 0, 0, 0, 0, 0, 2, 2);
        PRIMARY_TABLE[2] = PkgInt.pack4bits(0, 0, 0, 0, 0, 0, 0, 0);
        PRIMARY_TABLE[3] = PkgInt.pack4bits(0, 0, 0, 1, 0, 0, 0, 0);
        PRIMARY_TABLE[4] = PkgInt.pack4bits(0, 0, 0, 0, 7, 0, 0, 0);
        PRIMARY_TABLE[5] = PkgInt.pack4bits(3, 0, 0, 0, 0, 0, 0, 0);
        PRIMARY_TABLE[6] = PkgInt.pack4bits(0, 0, 0, 0, 0, 0, 0, 0);
        PRIMARY_TABLE[7] = PkgInt.pack4bits(0, 0, 0, 0, 0, 0, 0, 0);
        // Entries 8 and 9 hold most of the non-zero classes below the uniform upper half.
        PRIMARY_TABLE[8] = PkgInt.pack4bits(6, 0, 4, 0, 8, 0, 0, 0);
        PRIMARY_TABLE[9] = PkgInt.pack4bits(0, 9, 5, 0, 0, 0, 0, 0);
        PRIMARY_TABLE[10] = PkgInt.pack4bits(0, 0, 0, 0, 0, 0, 0, 0);
        PRIMARY_TABLE[11] = PkgInt.pack4bits(0, 0, 0, 0, 0, 0, 0, 0);
        PRIMARY_TABLE[12] = PkgInt.pack4bits(0, 0, 0, 0, 0, 0, 0, 0);
        PRIMARY_TABLE[13] = PkgInt.pack4bits(0, 0, 0, 0, 0, 0, 0, 0);
        PRIMARY_TABLE[14] = PkgInt.pack4bits(0, 0, 0, 0, 0, 0, 0, 0);
        PRIMARY_TABLE[15] = PkgInt.pack4bits(0, 0, 0, 0, 0, 0, 0, 0);
        PRIMARY_TABLE[16] = PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2);
        PRIMARY_TABLE[17] = PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2);
        PRIMARY_TABLE[18] = PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2);
        PRIMARY_TABLE[19] = PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2);
        PRIMARY_TABLE[20] = PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2);
        PRIMARY_TABLE[21] = PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2);
        PRIMARY_TABLE[22] = PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2);
        PRIMARY_TABLE[23] = PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2);
        PRIMARY_TABLE[24] = PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2);
        PRIMARY_TABLE[25] = PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2);
        PRIMARY_TABLE[26] = PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2);
        PRIMARY_TABLE[27] = PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2);
        PRIMARY_TABLE[28] = PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2);
        PRIMARY_TABLE[29] = PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2);
        PRIMARY_TABLE[30] = PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2);
        PRIMARY_TABLE[31] = PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2);
        // There are nine packed entries of eight values each, 72 values in all.
        int[] stateTable = new int[9];
        // As with the class table, stateTable and SECONDARY_TABLE are one array, so writes through
        // either reach the field.
        SECONDARY_TABLE = stateTable;
        stateTable[0] = PkgInt.pack4bits(0, 3, 1, 0, 0, 0, 0, 0);
        SECONDARY_TABLE[1] = PkgInt.pack4bits(0, 0, 1, 1, 1, 1, 1, 1);
        SECONDARY_TABLE[2] = PkgInt.pack4bits(1, 1, 1, 1, 2, 2, 2, 2);
        SECONDARY_TABLE[3] = PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 1, 1);
        SECONDARY_TABLE[4] = PkgInt.pack4bits(1, 5, 1, 1, 1, 4, 1, 1);
        SECONDARY_TABLE[5] = PkgInt.pack4bits(1, 1, 1, 6, 2, 1, 2, 1);
        SECONDARY_TABLE[6] = PkgInt.pack4bits(1, 1, 1, 1, 1, 1, 2, 2);
        SECONDARY_TABLE[7] = PkgInt.pack4bits(1, 1, 1, 2, 1, 1, 1, 1);
        // The last entry ends in two zeros.
        SECONDARY_TABLE[8] = PkgInt.pack4bits(1, 1, 1, 1, 2, 1, 0, 0);
        // This holds ten zeros, the same count as the 10 passed beside it to the superclass
        // constructor.
        CHAR_LEN_TABLE = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    }

    /**
     * The tables are public and not final, and they are read here on every construction.
     * Reassigning them changes what later instances receive.
     */
    public ISO2022JPSMModel() {
        // Both PkgInts take the same four leading arguments and differ only in the table they
        // are given.
        super(new PkgInt(3, 7, 2, 15, PRIMARY_TABLE), 10, new PkgInt(3, 7, 2, 15, SECONDARY_TABLE), CHAR_LEN_TABLE, Constants.CHARSET_ISO_2022_JP);
    }
}
