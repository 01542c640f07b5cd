/*
 * A state-machine model that the universalchardet prober uses to check whether bytes follow
 * Shift_JIS. Each byte maps to a class, the class and the current state pick the next state, and
 * the class also gives a character's length.
 */
package com.lorretec;

import org.mozilla.universalchardet.Constants;
import org.mozilla.universalchardet.prober.statemachine.PkgInt;
import org.mozilla.universalchardet.prober.statemachine.SMModel;

public class SJISSMModel extends SMModel {
    /**
     * Thirty-two packed ints of eight 4-bit classes each give one class for every one of the 256
     * byte values.
     */
    public static int[] sjisClassTable = new int[]{PkgInt.pack4bits(1,1,1,1,1,1,1,1), PkgInt.pack4bits(1,1,1,1,1,1,0,0), PkgInt.pack4bits(1,1,1,1,1,1,1,1), PkgInt.pack4bits(1,1,1,0,1,1,1,1), PkgInt.pack4bits(1,1,1,1,1,1,1,1), PkgInt.pack4bits(1,1,1,1,1,1,1,1), PkgInt.pack4bits(1,1,1,1,1,1,1,1), PkgInt.pack4bits(1,1,1,1,1,1,1,1), PkgInt.pack4bits(2,2,2,2,2,2,2,2), PkgInt.pack4bits(2,2,2,2,2,2,2,2), PkgInt.pack4bits(2,2,2,2,2,2,2,2), PkgInt.pack4bits(2,2,2,2,2,2,2,2), PkgInt.pack4bits(2,2,2,2,2,2,2,2), PkgInt.pack4bits(2,2,2,2,2,2,2,2), PkgInt.pack4bits(2,2,2,2,2,2,2,2), PkgInt.pack4bits(2,2,2,2,2,2,2,1), PkgInt.pack4bits(3,3,3,3,3,3,3,3), PkgInt.pack4bits(3,3,3,3,3,3,3,3), PkgInt.pack4bits(3,3,3,3,3,3,3,3), PkgInt.pack4bits(3,3,3,3,3,3,3,3), PkgInt.pack4bits(2,2,2,2,2,2,2,2), PkgInt.pack4bits(2,2,2,2,2,2,2,2), PkgInt.pack4bits(2,2,2,2,2,2,2,2), PkgInt.pack4bits(2,2,2,2,2,2,2,2), PkgInt.pack4bits(2,2,2,2,2,2,2,2), PkgInt.pack4bits(2,2,2,2,2,2,2,2), PkgInt.pack4bits(2,2,2,2,2,2,2,2), PkgInt.pack4bits(2,2,2,2,2,2,2,2), PkgInt.pack4bits(3,3,3,3,3,3,3,3), PkgInt.pack4bits(3,3,3,3,3,4,4,4), PkgInt.pack4bits(4,4,4,4,4,4,4,4), PkgInt.pack4bits(4,4,4,4,4,0,0,0)};
    /**
     * Next states, packed the same way and read in rows that hold one entry per class.
     */
    public static int[] sjisStateTable = new int[]{PkgInt.pack4bits(1,0,0,3,1,1,1,1), PkgInt.pack4bits(1,1,1,1,2,2,2,2), PkgInt.pack4bits(2,2,1,1,0,0,0,0)};
    /**
     * One length per class: six entries, matching the class count passed to the superclass.
     */
    public static int[] sjisCharLenTable = new int[]{0, 1, 1, 2, 0, 0};

    public SJISSMModel() {
        // Passes 6 as the number of classes. That count sets the row width used to index the state
        // table, so it has to agree with both tables above.
        super(new PkgInt(3,7,2, 15, sjisClassTable), 6, new PkgInt(3,7,2,15, sjisStateTable), sjisCharLenTable, Constants.CHARSET_SHIFT_JIS);
    }
}
