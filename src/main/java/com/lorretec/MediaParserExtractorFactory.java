/*
 * Serves as a shared chunk-extractor factory that wraps media3's MediaParserChunkExtractor for the
 * primary track type, manifest format, caption formats and player id. The event-message flag and
 * timestamp-adjusting output are not passed on.
 */
package com.lorretec;

import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.source.chunk.ChunkExtractor;
import androidx.media3.exoplayer.source.chunk.MediaParserChunkExtractor;
import androidx.media3.extractor.TrackOutput;

import java.util.List;

public final class MediaParserExtractorFactory implements ChunkExtractor.Factory {
    public static final MediaParserExtractorFactory INSTANCE = new MediaParserExtractorFactory();

    @Override
    public final ChunkExtractor createProgressiveMediaExtractor(int primaryTrackType, Format manifestFormat, boolean enableEventMessageTrack, List closedCaptionFormats, TrackOutput timestampAdjustingOutput, PlayerId playerId) {
        // Text containers get no extractor: null is returned instead of a MediaParser-based one.
        if (MimeTypes.isText(manifestFormat.containerMimeType)) {
            return null;
        }
        return new MediaParserChunkExtractor(primaryTrackType, manifestFormat, closedCaptionFormats, playerId);
    }
}
