package com.lorretec;

import org.mozilla.universalchardet.Constants;
import org.mozilla.universalchardet.prober.statemachine.SMModel;

public class EUCTWSMModel extends SMModel {

    /**
     * Each pack call takes eight values, so these 32 rows give 256 entries in total.
     */
    public static int[] euctwClassTable = new int[]{
            BitPacker.pack(2, 2, 2, 2, 2, 2, 2, 2),
            BitPacker.pack(2, 2, 2, 2, 2, 2, 0, 0),
            BitPacker.pack(2, 2, 2, 2, 2, 2, 2, 2),
            BitPacker.pack(2, 2, 2, 0, 2, 2, 2, 2),
            BitPacker.pack(2, 2, 2, 2, 2, 2, 2, 2),
            BitPacker.pack(2, 2, 2, 2, 2, 2, 2, 2),
            BitPacker.pack(2, 2, 2, 2, 2, 2, 2, 2),
            BitPacker.pack(2, 2, 2, 2, 2, 2, 2, 2),
            BitPacker.pack(2, 2, 2, 2, 2, 2, 2, 2),
            BitPacker.pack(2, 2, 2, 2, 2, 2, 2, 2),
            BitPacker.pack(2, 2, 2, 2, 2, 2, 2, 2),
            BitPacker.pack(2, 2, 2, 2, 2, 2, 2, 2),
            BitPacker.pack(2, 2, 2, 2, 2, 2, 2, 2),
            BitPacker.pack(2, 2, 2, 2, 2, 2, 2, 2),
            BitPacker.pack(2, 2, 2, 2, 2, 2, 2, 2),
            BitPacker.pack(2, 2, 2, 2, 2, 2, 2, 2),
            BitPacker.pack(0, 0, 0, 0, 0, 0, 0, 0),
            BitPacker.pack(0, 0, 0, 0, 0, 0, 6, 0),
            BitPacker.pack(0, 0, 0, 0, 0, 0, 0, 0),
            BitPacker.pack(0, 0, 0, 0, 0, 0, 0, 0),
            BitPacker.pack(0, 3, 4, 4, 4, 4, 4, 4),
            BitPacker.pack(5, 5, 1, 1, 1, 1, 1, 1),
            BitPacker.pack(1, 1, 1, 1, 1, 1, 1, 1),
            BitPacker.pack(1, 1, 1, 1, 1, 1, 1, 1),
            BitPacker.pack(1, 1, 3, 1, 3, 3, 3, 3),
            BitPacker.pack(3, 3, 3, 3, 3, 3, 3, 3),
            BitPacker.pack(3, 3, 3, 3, 3, 3, 3, 3),
            BitPacker.pack(3, 3, 3, 3, 3, 3, 3, 3),
            BitPacker.pack(3, 3, 3, 3, 3, 3, 3, 3),
            BitPacker.pack(3, 3, 3, 3, 3, 3, 3, 3),
            BitPacker.pack(3, 3, 3, 3, 3, 3, 3, 3),
            BitPacker.pack(3, 3, 3, 3, 3, 3, 3, 0)
    };

    /**
     * Six rows of eight values give 48 entries.
     */
    public static int[] euctwStateTable = {
            BitPacker.pack(1, 1, 0, 3, 3, 3, 4, 1),
            BitPacker.pack(1, 1, 1, 1, 1, 1, 2, 2),
            BitPacker.pack(2, 2, 2, 2, 2, 1, 0, 1),
            BitPacker.pack(0, 0, 0, 1, 1, 1, 1, 1),
            BitPacker.pack(5, 1, 1, 1, 0, 1, 0, 0),
            BitPacker.pack(0, 1, 0, 0, 0, 0, 0, 0)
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
        super(
                new BitPacker(3, 7, 2, 15, euctwClassTable), 7,
                new BitPacker(3, 7, 2, 15, euctwStateTable),
                euctwCharLenTable,
                Constants.CHARSET_EUC_TW
        );
    }
}
