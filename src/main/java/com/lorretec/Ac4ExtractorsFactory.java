/*
 * Supplies an extractor list holding only an AC-4 extractor, reached through a shared singleton
 * instance.
 */
package com.lorretec;

import android.net.Uri;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.ts.Ac4Extractor;

import java.util.Map;

public final class Ac4ExtractorsFactory implements ExtractorsFactory {
    public static final Ac4ExtractorsFactory instance = new Ac4ExtractorsFactory();

    @Override // androidx.media3.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        // A fresh extractor is built on every call, so callers never share extractor state.
        return new Extractor[]{new Ac4Extractor()};
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public Extractor[] createExtractors(Uri uri, Map map) {
        // The overload taking a URI and response headers defers to a helper that is given this
        // factory.
        return ExtractorsFactoryHelper.createExtractors(this, uri, map);
    }
}
