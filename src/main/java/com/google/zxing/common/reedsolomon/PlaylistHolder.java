package com.google.zxing.common.reedsolomon;

import java.util.ArrayList;
import java.util.List;

public final class PlaylistHolder {

    public final GenericGF source;
    public final List<GenericGFPoly> entries;

    public PlaylistHolder(GenericGF source) {
        this.source = source;
        entries = new ArrayList<>();
        // Starts with the constant polynomial 1, so entries is never empty.
        entries.add(new GenericGFPoly(source, new int[]{1}));
    }

}
