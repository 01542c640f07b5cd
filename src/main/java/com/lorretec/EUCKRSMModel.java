/*
 * Supplies the EUC-KR coding-state-machine model to universalchardet. It has three parts: a
 * byte-to-class table, a state transition table and a per-class character-length table. The first
 * two are packed four bits per value with PkgInt.pack4bits. The constructor wraps the two packed
 * tables in PkgInt readers and passes them, with a class count of 4 and the EUC-KR name, to
 * SMModel, which a CodingStateMachine then steps one byte at a time.
 */
package com.lorretec;

import org.mozilla.universalchardet.Constants;
import org.mozilla.universalchardet.prober.statemachine.PkgInt;
import org.mozilla.universalchardet.prober.statemachine.SMModel;

/**
 * Class and state tables are static, so every instance reads the same arrays.
 */
public class EUCKRSMModel extends SMModel {


    /**
     * Thirty-two entries, each packing eight small values with PkgInt.pack4bits, which gives 256
     * values in all.
     */
    public static int[] euckrClassTable = new int[]{
            PkgInt.pack4bits(1, 1, 1, 1, 1, 1, 1, 1), PkgInt.pack4bits(1, 1, 1, 1, 1, 1, 0, 0),
            PkgInt.pack4bits(1, 1, 1, 1, 1, 1, 1, 1), PkgInt.pack4bits(1, 1, 1, 0, 1, 1, 1, 1),
            PkgInt.pack4bits(1, 1, 1, 1, 1, 1, 1, 1), PkgInt.pack4bits(1, 1, 1, 1, 1, 1, 1, 1),
            PkgInt.pack4bits(1, 1, 1, 1, 1, 1, 1, 1), PkgInt.pack4bits(1, 1, 1, 1, 1, 1, 1, 1),
            PkgInt.pack4bits(1, 1, 1, 1, 1, 1, 1, 1), PkgInt.pack4bits(1, 1, 1, 1, 1, 1, 1, 1),
            PkgInt.pack4bits(1, 1, 1, 1, 1, 1, 1, 1), PkgInt.pack4bits(1, 1, 1, 1, 1, 1, 1, 1),
            PkgInt.pack4bits(1, 1, 1, 1, 1, 1, 1, 1), PkgInt.pack4bits(1, 1, 1, 1, 1, 1, 1, 1),
            PkgInt.pack4bits(1, 1, 1, 1, 1, 1, 1, 1), PkgInt.pack4bits(1, 1, 1, 1, 1, 1, 1, 1),
            PkgInt.pack4bits(0, 0, 0, 0, 0, 0, 0, 0), PkgInt.pack4bits(0, 0, 0, 0, 0, 0, 0, 0),
            PkgInt.pack4bits(0, 0, 0, 0, 0, 0, 0, 0), PkgInt.pack4bits(0, 0, 0, 0, 0, 0, 0, 0),
            PkgInt.pack4bits(0, 2, 2, 2, 2, 2, 2, 2), PkgInt.pack4bits(2, 2, 2, 2, 2, 3, 3, 3),
            PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2), PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2),
            PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2), PkgInt.pack4bits(2, 3, 2, 2, 2, 2, 2, 2),
            PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2), PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2),
            PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2), PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2),
            PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2), PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 0)};
    /**
     * Two entries packed the same way as euckrClassTable, which gives sixteen values.
     */
    public static int[] euckrStateTable = new int[]{
            PkgInt.pack4bits(1, 0, 3, 1, 1, 1, 1, 1), PkgInt.pack4bits(2, 2, 2, 2, 1, 1, 0, 0)};
    /**
     * Four entries.
     */
    public static int[] euckrCharLenTable = new int[]{0, 1, 2, 0};

    /**
     * Both tables go through PkgInt with the same four leading arguments.
     */
    public EUCKRSMModel() {
        // The 4 is the number of byte classes, and the last argument is the charset name the model
        // reports. The tables are public and mutable, so changing them alters every model built
        // afterwards.
        super(
                new PkgInt(3, 7, 2, 15, euckrClassTable), 4, new PkgInt(3, 7, 2, 15,
                euckrStateTable), euckrCharLenTable, Constants.CHARSET_EUC_KR);
    }
}
