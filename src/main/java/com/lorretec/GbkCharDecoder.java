package com.lorretec;

import org.mozilla.universalchardet.prober.distributionanalysis.JISDistributionAnalysis;

public class GbkCharDecoder extends JISDistributionAnalysis {

    // Order of a two-byte character in a 94x94 table, or -1 for a single-byte one.
    @Override
    public int getOrder(byte[] abyte, int index) {
        int i = abyte[index] & 0xFF;
        int ne = -1;
        if (i >= 0xA1) ne = ((i) - 0xA1) * 94  + ((abyte[index + 1] & 0xFF) - 0xA1);
        return ne;
    }
}
