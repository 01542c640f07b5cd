/*
 * Supplies extractor arrays through the shared INSTANCE, each holding one new AdtsExtractor.
 */
package com.lorretec;

import android.net.Uri;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.ts.AdtsExtractor;

import java.util.Map;

public final class AdtsExtractorsFactory implements ExtractorsFactory {
    public static final AdtsExtractorsFactory INSTANCE = new AdtsExtractorsFactory();

    /**
     * A fresh extractor is built on every call, so two sources never share one.
     */
    public final Extractor[] createExtractors() {
        return new Extractor[]{new AdtsExtractor()};
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // The Uri-and-map overload goes through ExtractorsFactoryHelper instead of building the
        // array here.
        return ExtractorsFactoryHelper.createExtractors(this, uri, map);
    }
}
