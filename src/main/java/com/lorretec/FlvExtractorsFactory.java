/*
 * Extractor factory that offers only an FLV extractor, so no other container format is tried;
 * INSTANCE is a shared ready-made factory.
 */
package com.lorretec;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.flv.FlvExtractor;

public final class FlvExtractorsFactory implements ExtractorsFactory {
    public static final FlvExtractorsFactory INSTANCE = new FlvExtractorsFactory();


    @Override
    public final Extractor[] createExtractors() {
        // Makes a new extractor on each call rather than sharing one.
        return new Extractor[]{new FlvExtractor()};
    }


}
