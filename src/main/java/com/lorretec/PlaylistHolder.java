package com.lorretec;

import java.util.ArrayList;
import java.util.List;

public final class PlaylistHolder {

    public final GaloisField source;
    public final List<GaloisFieldPolynomial> entries;

    public PlaylistHolder(GaloisField source) {
        this.source = source;
        entries = new ArrayList<>();
        // Starts with the constant polynomial 1, so entries is never empty.
        entries.add(new GaloisFieldPolynomial(source, new int[]{1}));
    }

}
