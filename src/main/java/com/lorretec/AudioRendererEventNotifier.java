/*
 * Groups static notification hooks for audio renderer events: sink and codec errors, decoder
 * initialisation and release, enabling and disabling with decoder counters, input format changes,
 * playback position advancing, underruns and skip-silence toggles. Each takes the listener as its
 * first argument, followed by the event data. Every body is empty, so a call returns without
 * touching the listener.
 */
package com.lorretec;

import androidx.annotation.Nullable;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

public final class AudioRendererEventNotifier {
    public static void notifyAudioSinkError(AudioRendererEventListener audioRendererEventListener, Exception exc) {
    }

    public static void notifyAudioCodecError(AudioRendererEventListener audioRendererEventListener, Exception exc) {
    }

    public static void notifyAudioDecoderInitialized(AudioRendererEventListener audioRendererEventListener, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
    }

    public static void notifyAudioDecoderReleased(AudioRendererEventListener audioRendererEventListener, String decoderName) {
    }

    public static void notifyAudioEnabled(AudioRendererEventListener audioRendererEventListener, DecoderCounters decoderCounters) {
    }

    /**
     * Deprecated variant that carries only the new format, without the decoder reuse evaluation
     * taken by the three-argument overload.
     */
    @Deprecated
    public static void notifyAudioInputFormatChangedDeprecated(AudioRendererEventListener audioRendererEventListener, Format format) {
    }

    public static void notifyAudioDisabled(AudioRendererEventListener audioRendererEventListener, DecoderCounters decoderCounters) {
    }

    /**
     * Format is marked nullable here, unlike in the deprecated overload.
     */
    public static void notifyAudioInputFormatChanged(AudioRendererEventListener audioRendererEventListener, @Nullable Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
    }

    public static void notifyAudioPositionAdvancing(AudioRendererEventListener audioRendererEventListener, long positionMs) {
    }

    public static void notifyAudioUnderrun(AudioRendererEventListener audioRendererEventListener, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
    }

    public static void notifyAudioSkipSilenceEnabledChanged(AudioRendererEventListener audioRendererEventListener, boolean enabled) {
    }
}
