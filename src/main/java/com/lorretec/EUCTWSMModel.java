/*
 * Supplies universalchardet's EUC-TW state-machine model: a byte class table, a state transition
 * table and a character length table. The first two are packed with PkgInt.pack4bits. The
 * constructor passes all three to SMModel with 7 byte classes and the EUC-TW charset name, and a
 * CodingStateMachine then walks bytes through them.
 */
package com.lorretec;

import org.mozilla.universalchardet.Constants;
import org.mozilla.universalchardet.prober.statemachine.PkgInt;
import org.mozilla.universalchardet.prober.statemachine.SMModel;

/**
 * Holds no instance state of its own; all behaviour comes from SMModel reading the static tables.
 */
public class EUCTWSMModel extends SMModel {

    /**
     * Each pack call takes eight values, so these 32 rows give 256 entries in total.
     */
    public static int[] euctwClassTable = new int[]{
            PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2),
            PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 0, 0),
            PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2),
            PkgInt.pack4bits(2, 2, 2, 0, 2, 2, 2, 2),
            PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2),
            PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2),
            PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2),
            PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2),
            PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2),
            PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2),
            PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2),
            PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2),
            PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2),
            PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2),
            PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2),
            PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2),
            PkgInt.pack4bits(0, 0, 0, 0, 0, 0, 0, 0),
            PkgInt.pack4bits(0, 0, 0, 0, 0, 0, 6, 0),
            PkgInt.pack4bits(0, 0, 0, 0, 0, 0, 0, 0),
            PkgInt.pack4bits(0, 0, 0, 0, 0, 0, 0, 0),
            PkgInt.pack4bits(0, 3, 4, 4, 4, 4, 4, 4),
            PkgInt.pack4bits(5, 5, 1, 1, 1, 1, 1, 1),
            PkgInt.pack4bits(1, 1, 1, 1, 1, 1, 1, 1),
            PkgInt.pack4bits(1, 1, 1, 1, 1, 1, 1, 1),
            PkgInt.pack4bits(1, 1, 3, 1, 3, 3, 3, 3),
            PkgInt.pack4bits(3, 3, 3, 3, 3, 3, 3, 3),
            PkgInt.pack4bits(3, 3, 3, 3, 3, 3, 3, 3),
            PkgInt.pack4bits(3, 3, 3, 3, 3, 3, 3, 3),
            PkgInt.pack4bits(3, 3, 3, 3, 3, 3, 3, 3),
            PkgInt.pack4bits(3, 3, 3, 3, 3, 3, 3, 3),
            PkgInt.pack4bits(3, 3, 3, 3, 3, 3, 3, 3),
            PkgInt.pack4bits(3, 3, 3, 3, 3, 3, 3, 0)
    };

    /**
     * Six rows of eight values give 48 entries.
     */
    public static int[] euctwStateTable = {
            PkgInt.pack4bits(1, 1, 0, 3, 3, 3, 4, 1),
            PkgInt.pack4bits(1, 1, 1, 1, 1, 1, 2, 2),
            PkgInt.pack4bits(2, 2, 2, 2, 2, 1, 0, 1),
            PkgInt.pack4bits(0, 0, 0, 1, 1, 1, 1, 1),
            PkgInt.pack4bits(5, 1, 1, 1, 0, 1, 0, 0),
            PkgInt.pack4bits(0, 1, 0, 0, 0, 0, 0, 0)
    };

    /**
     * Seven non-decreasing values.
     */
    public static int[] euctwCharLenTable = new int[]{
            0, 0, 1, 2, 2, 2, 3
    };

    /**
     * Every instance is built from these same public static arrays, so changing one of them
     * changes all instances built afterwards.
     */
    public EUCTWSMModel() {
        // The PkgInt arguments are the same as in the EUC-KR model and must match the four-bit
        // packing that pack4bits produced, or both tables would be misread.
        super(
                new PkgInt(3, 7, 2, 15, euctwClassTable), 7,
                new PkgInt(3, 7, 2, 15, euctwStateTable),
                euctwCharLenTable,
                Constants.CHARSET_EUC_TW
        );
    }
}
