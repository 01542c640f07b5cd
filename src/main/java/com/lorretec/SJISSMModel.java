package com.lorretec;

import org.mozilla.universalchardet.Constants;
import org.mozilla.universalchardet.prober.statemachine.SMModel;

public class SJISSMModel extends SMModel {
    public static int[] sjisClassTable = new int[]{BitPacker.packBits(1,1,1,1,1,1,1,1), BitPacker.packBits(1,1,1,1,1,1,0,0), BitPacker.packBits(1,1,1,1,1,1,1,1), BitPacker.packBits(1,1,1,0,1,1,1,1), BitPacker.packBits(1,1,1,1,1,1,1,1), BitPacker.packBits(1,1,1,1,1,1,1,1), BitPacker.packBits(1,1,1,1,1,1,1,1), BitPacker.packBits(1,1,1,1,1,1,1,1), BitPacker.packBits(2,2,2,2,2,2,2,2), BitPacker.packBits(2,2,2,2,2,2,2,2), BitPacker.packBits(2,2,2,2,2,2,2,2), BitPacker.packBits(2,2,2,2,2,2,2,2), BitPacker.packBits(2,2,2,2,2,2,2,2), BitPacker.packBits(2,2,2,2,2,2,2,2), BitPacker.packBits(2,2,2,2,2,2,2,2), BitPacker.packBits(2,2,2,2,2,2,2,1), BitPacker.packBits(3,3,3,3,3,3,3,3), BitPacker.packBits(3,3,3,3,3,3,3,3), BitPacker.packBits(3,3,3,3,3,3,3,3), BitPacker.packBits(3,3,3,3,3,3,3,3), BitPacker.packBits(2,2,2,2,2,2,2,2), BitPacker.packBits(2,2,2,2,2,2,2,2), BitPacker.packBits(2,2,2,2,2,2,2,2), BitPacker.packBits(2,2,2,2,2,2,2,2), BitPacker.packBits(2,2,2,2,2,2,2,2), BitPacker.packBits(2,2,2,2,2,2,2,2), BitPacker.packBits(2,2,2,2,2,2,2,2), BitPacker.packBits(2,2,2,2,2,2,2,2), BitPacker.packBits(3,3,3,3,3,3,3,3), BitPacker.packBits(3,3,3,3,3,4,4,4), BitPacker.packBits(4,4,4,4,4,4,4,4), BitPacker.packBits(4,4,4,4,4,0,0,0)};
    public static int[] sjisStateTable = new int[]{BitPacker.packBits(1,0,0,3,1,1,1,1), BitPacker.packBits(1,1,1,1,2,2,2,2), BitPacker.packBits(2,2,1,1,0,0,0,0)};
    public static int[] sjisCharLenTable = new int[]{0, 1, 1, 2, 0, 0};

    public SJISSMModel() {
        super(new BitPacker(3,7,2, 15, sjisClassTable), 6, new BitPacker(3,7,2,15, sjisStateTable), sjisCharLenTable, Constants.CHARSET_SHIFT_JIS);
    }
}
