/*
 * Builds extractors from the factory's no-argument method, ignoring the uri and response-header
 * map.
 */
package com.lorretec;

import android.net.Uri;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;

import java.util.Map;

public final class ExtractorsFactoryHelper {

    public static Extractor[] createExtractors(ExtractorsFactory factory, Uri uri, Map map) {
        return factory.createExtractors();
    }
}
