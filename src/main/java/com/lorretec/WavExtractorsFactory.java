/*
 * Supplies media3 with a single new WAV extractor per request through one shared instance. The
 * URI-aware overload hands this factory, the URI and the response headers to
 * ExtractorsFactoryHelper.
 */
package com.lorretec;

import android.net.Uri;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.wav.WavExtractor;

import java.util.Map;

public final class WavExtractorsFactory implements ExtractorsFactory {
    public static final WavExtractorsFactory INSTANCE = new WavExtractorsFactory();

    @Override // androidx.media3.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        return new Extractor[]{new WavExtractor()};
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public Extractor[] createExtractors(Uri uri, Map map) {
        return ExtractorsFactoryHelper.createExtractors(this, uri, map);
    }
}
