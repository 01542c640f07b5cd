/*
 * Media extractor factory limited to the fragmented MP4 format and reached through one shared
 * instance. The form that takes a URI and headers passes this factory to ExtractorsFactoryHelper.
 */
package com.lorretec;

import android.net.Uri;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;

import java.util.Map;

/**
 * Offers only the fragmented MP4 extractor, so no other container format is probed.
 */
public final class FragmentedMp4ExtractorsFactory implements ExtractorsFactory {

  public static final FragmentedMp4ExtractorsFactory INSTANCE = new FragmentedMp4ExtractorsFactory();

  @Override
  public Extractor[] createExtractors(Uri uri, Map map) {
    // The overload taking a URI and headers delegates to the shared helper with this factory.
    return ExtractorsFactoryHelper.createExtractors(this, uri, map);
  }

  @Override
  public final Extractor[] createExtractors() {
    // Builds a new extractor on each call, because the factory contract expects fresh instances.
    return new Extractor[] {new FragmentedMp4Extractor()};
  }
}
