/*
 * Builds MPEG program-stream extractors for media3. The no-argument overload returns a new
 * one-element array holding a fresh PsExtractor. The overload taking a uri and response headers
 * delegates to a helper, passing this factory.
 */
package com.lorretec;

import android.net.Uri;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.ts.PsExtractor;

import java.util.Map;

public final class PsExtractorsFactory implements ExtractorsFactory {
    public static final PsExtractorsFactory INSTANCE = new PsExtractorsFactory();

    @Override // androidx.media3.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        return new Extractor[]{new PsExtractor()};
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public Extractor[] createExtractors(Uri uri, Map map) {
        return ExtractorsFactoryHelper.createExtractors(this, uri, map);
    }
}
