/*
 * Pairs a GenericGF field with a list of GenericGFPoly generators over it; the constructor seeds
 * the list with the constant polynomial 1, so the list always starts with one entry.
 */
package com.google.zxing.common.reedsolomon;

import java.util.ArrayList;
import java.util.List;

public final class ReedSolomonGeneratorCache {

    public final GenericGF field;
    public final List<GenericGFPoly> cachedGenerators;

    public ReedSolomonGeneratorCache(GenericGF field) {
        this.field = field;
        cachedGenerators = new ArrayList<>();
        // Starts with the constant polynomial 1, so cachedGenerators is never empty.
        cachedGenerators.add(new GenericGFPoly(field, new int[]{1}));
    }

}
