/*
 * A media3 ExtractorsFactory limited to Ogg: each call builds a fresh OggExtractor, and the
 * URI-aware variant defers to ExtractorsFactoryHelper with this factory.
 */
package com.lorretec;

import android.net.Uri;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.ogg.OggExtractor;

import java.util.List;
import java.util.Map;

public final class OggExtractorsFactory implements ExtractorsFactory {

  public static final OggExtractorsFactory INSTANCE = new OggExtractorsFactory();

  @Override
  public Extractor[] createExtractors() {
    // A new instance per call, since an extractor keeps per-stream state.
    return new Extractor[] {new OggExtractor()};
  }

  @Override
  public Extractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders) {
    return ExtractorsFactoryHelper.createExtractors(this, uri, responseHeaders);
  }
}
