/*
 * Bridges the platform MediaCodec frame-rendered callback to the adapter-level listener.
 * onFrameRendered passes the timestamps on unchanged but replaces the raw codec with the stored
 * AsynchronousMediaCodecAdapter, so the listener sees the adapter.
 */
package androidx.media3.exoplayer.mediacodec;

import android.media.MediaCodec;

import androidx.media3.exoplayer.mediacodec.AsynchronousMediaCodecAdapter;
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter;

import java.util.Objects;

public final class AdapterFrameRenderedListener implements MediaCodec.OnFrameRenderedListener {

    public final AsynchronousMediaCodecAdapter adapter;
    public final MediaCodecAdapter.OnFrameRenderedListener listener;

    public AdapterFrameRenderedListener(AsynchronousMediaCodecAdapter adapter, MediaCodecAdapter.OnFrameRenderedListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public final void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
        AsynchronousMediaCodecAdapter codecAdapter = this.adapter;
        MediaCodecAdapter.OnFrameRenderedListener renderedListener = this.listener;
        // If no adapter was supplied, this throws NullPointerException before the listener is
        // called; the codec argument is never used.
        Objects.requireNonNull(codecAdapter);
        renderedListener.onFrameRendered(codecAdapter, presentationTimeUs, nanoTime);
    }
}
