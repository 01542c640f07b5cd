/*
 * Singleton consumer that takes a SharedSampleMetadata object and releases the DRM session
 * reference it holds; passing any other type fails with a ClassCastException.
 */
package androidx.media3.exoplayer.source;

import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.source.SampleQueue;

public final class SampleMetadataReleaser implements Consumer {
    public static final SampleMetadataReleaser INSTANCE = new SampleMetadataReleaser();

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object metadata) {
        ((SharedSampleMetadata) metadata).drmSessionReference.release();
    }
}
