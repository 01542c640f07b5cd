/*
 * Supplies media extraction with a single MP4 extractor through the shared INSTANCE. The URI-aware
 * overload hands the work to a helper, passing this factory along.
 */
package com.lorretec;

import android.net.Uri;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.mp4.Mp4Extractor;

import java.util.Map;

public final class Mp4ExtractorsFactory implements ExtractorsFactory {
    public static final Mp4ExtractorsFactory INSTANCE = new Mp4ExtractorsFactory();
    @Override
    public final Extractor[] createExtractors() {
        // A new extractor is built on each call, so callers never share one instance.
        return new Extractor[]{new Mp4Extractor()};
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return ExtractorsFactoryHelper.createExtractors(this, uri, map);
    }
}
