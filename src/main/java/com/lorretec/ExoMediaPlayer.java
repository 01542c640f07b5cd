/*
 * Adapts media3 ExoPlayer to the app's BasePlayer engine interface. initPlayer must run first: it
 * builds the player with a size-limited load control and a renderer factory that turns on legacy
 * subtitle decoding. setDataSource then builds a MediaSource, and prepare hands it to the player.
 * The Player.Listener callbacks turn ExoPlayer states into the BasePlayer listener's prepared,
 * buffering, rendering, completion and error calls. The preparing and buffering flags tell a first
 * ready state apart from one that ends a stall.
 */
package com.lorretec;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.text.TextOutput;
import androidx.media3.exoplayer.text.TextRenderer;
import androidx.media3.extractor.ExtractorsFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * The media3 ExoPlayer engine (ExoMediaPlayer). Sources load through DataSourceManager's OkHttp
 * factory with the play headers; a file whose extension names its container is read by that
 * container's extractor factory alone. The buffer holds at most EXO_MAX_BUFFER_TIME ms, as
 * BufferTimeDialog sets it.
 */
public class ExoMediaPlayer extends BasePlayer implements Player.Listener {
    /**
     * Holds the application context, so the engine keeps no activity alive.
     */
    public final Context context;
    /** Lets the renderers fall back to another decoder when the first one fails. */
    public final boolean decoderFallback;
    /**
     * Null until initPlayer runs; every playback method below dereferences it.
     */
    public ExoPlayer player;
    /**
     * Built by setDataSource and consumed by prepare; null means there is nothing playable.
     */
    public MediaSource mediaSource;
    /** Set by prepare() until the first ready state is reported as prepared. */
    public boolean preparing;
    /**
     * True from a buffering state after preparation until the next ready state, so BUFFERING_END
     * is sent only after a matching BUFFERING_START.
     */
    public boolean buffering;
    /** Shows the selected text track's cues; set once the tracks are loaded (SubtitleTrackCallback). */
    public PlayTrackListener trackListener;

    public ExoMediaPlayer(Context context, boolean decoderFallback) {
        this.context = context.getApplicationContext();
        this.decoderFallback = decoderFallback;
    }

    @Override
    public void initPlayer() {
        // The saved maximum, 50000 ms by default, caps both buffer bounds. The minimum is clamped
        // to it because it may not exceed the maximum, so a 10000 ms setting gives 10000 for both.
        int maxBufferMs = CacheSettings.getInt("EXO_MAX_BUFFER_TIME", 50000);
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                .setBufferDurationsMs(Math.min(DefaultLoadControl.DEFAULT_MIN_BUFFER_MS, maxBufferMs), maxBufferMs,
                        DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS,
                        DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS)
                .build();
        player = new ExoPlayer.Builder(context, new DefaultRenderersFactory(context) {
            // an external subtitle file that SubtitleLoader merges in comes undecoded: the text renderer decodes it
            @Override
            protected void buildTextRenderers(Context context, TextOutput output, Looper looper, int mode, ArrayList<Renderer> out) {
                // The superclass appends its text renderer to out, which is why the last element
                // is cast to TextRenderer.
                super.buildTextRenderers(context, output, looper, mode, out);
                ((TextRenderer) out.get(out.size() - 1)).experimentalSetLegacyDecodingEnabled(true);
            }
        }.setEnableDecoderFallback(decoderFallback))
                .setLoadControl(loadControl)
                .build();
        // Registers this object so the Player.Listener overrides below receive state, cue, video
        // size and error events.
        player.addListener(this);
    }

    public Tracks getCurrentTracks() {
        return player.getCurrentTracks();
    }

    @Override
    public void setDataSource(String path, Map<String, String> headers) {
        DataSourceManager manager = DataSourceManager.getInstance(context);
        // The shared manager's client is created only once: DohConfig's dnsClient when one is set,
        // otherwise a plain OkHttpClient.
        if (manager.okHttpClient == null) {
            manager.okHttpClient = DohConfig.dnsClient != null ? DohConfig.dnsClient : new OkHttpClient();
        }
        DataSource.Factory dataSourceFactory = manager.createDataSourceFactory();
        // A null header map is replaced with an empty one, so the factory always receives a map.
        manager.httpFactory.setDefaultRequestProperties(headers != null ? headers : new HashMap<>());
        MediaItem item = MediaItem.fromUri(path);
        // The container is chosen from the URL path's last segment, which excludes the query, so a
        // path ending in a.flv with a query string still uses the FLV factory.
        ExtractorsFactory extractors = extractorsFor(Uri.parse(path).getLastPathSegment());
        // A known extension gets a progressive source limited to that one extractor. Anything
        // else, such as m3u8, goes to DefaultMediaSourceFactory, which picks the source type
        // itself.
        mediaSource = extractors != null
                ? new ProgressiveMediaSource.Factory(dataSourceFactory, extractors).createMediaSource(item)
                : new DefaultMediaSourceFactory(dataSourceFactory).createMediaSource(item);
    }

    /** The package's single-container extractor factory for a file name's extension, or null. */
    public static ExtractorsFactory extractorsFor(String name) {
        // Takes everything after the last dot, lowercased, so Video.MP4 gives mp4. A name without
        // a dot is used whole, since lastIndexOf gives -1 and substring starts at 0. A null name
        // gives the empty string, and both cases usually reach default.
        String ext = name == null ? "" : name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "mp4":
                return Mp4ExtractorsFactory.INSTANCE;
            case "m4s":
                return FragmentedMp4ExtractorsFactory.INSTANCE;
            case "flv":
                return FlvExtractorsFactory.INSTANCE;
            case "aac":
                return AdtsExtractorsFactory.INSTANCE;
            case "ac4":
                return Ac4ExtractorsFactory.instance;
            case "ogg":
                return OggExtractorsFactory.INSTANCE;
            case "wav":
                return WavExtractorsFactory.INSTANCE;
            case "mpg":
                return PsExtractorsFactory.INSTANCE;
            default:
                return null;
        }
    }

    /** An asset has no URI for this engine's sources: it is reported as an error at prepare. */
    @Override
    public void setDataSource(AssetFileDescriptor fd) {
        mediaSource = null;
    }

    @Override
    public void prepare() {
        // Without a source the error is reported instead of preparing, and preparing stays false.
        if (mediaSource == null) {
            mPlayerEventListener.onError();
            return;
        }
        // Set before preparing, so the first READY callback is read as preparation finishing
        // rather than as the end of a stall.
        preparing = true;
        player.setMediaSource(mediaSource);
        // Playback starts by itself as soon as the player is ready.
        player.setPlayWhenReady(true);
        player.prepare();
    }

    @Override
    public void start() {
        player.setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        player.setPlayWhenReady(false);
    }

    @Override
    public void stop() {
        player.stop();
    }

    @Override
    public void reset() {
        player.stop();
        // The items and surface are cleared so the same player can take the next setDataSource and
        // prepare. Both flags are reset, so the next source starts from neither preparing nor
        // buffering.
        player.clearMediaItems();
        player.clearVideoSurface();
        preparing = false;
        buffering = false;
    }

    @Override
    public boolean isPlaying() {
        int state = player.getPlaybackState();
        // Also counts as playing while buffering, as long as playback is requested; paused, idle
        // and ended states give false.
        return player.getPlayWhenReady() && (state == Player.STATE_READY || state == Player.STATE_BUFFERING);
    }

    @Override
    public void seekTo(long time) {
        player.seekTo(time);
    }

    @Override
    public void release() {
        player.removeListener(this);
        // The listener is removed first so no callbacks reach this engine during release; the
        // player cannot be used afterwards.
        player.release();
    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        long duration = player.getDuration();
        // C.TIME_UNSET, which the player reports while the duration is unknown, becomes 0, so
        // callers get a plain number.
        return duration == C.TIME_UNSET ? 0 : duration;
    }

    @Override
    public int getBufferedPercentage() {
        return player.getBufferedPercentage();
    }

    @Override
    public void setSurface(Surface surface) {
        player.setVideoSurface(surface);
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        player.setVideoSurfaceHolder(holder);
    }

    @Override
    public void setVolume(float left, float right) {
        // ExoPlayer has a single volume, so the two channels are averaged: 1.0 and 0.5 give 0.75.
        player.setVolume((left + right) / 2);
    }

    @Override
    public void setLooping(boolean isLooping) {
        // REPEAT_MODE_ONE repeats the current item; with looping off, playback ends and reports
        // completion.
        player.setRepeatMode(isLooping ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
    }

    @Override
    public void setSpeed(float speed) {
        // Only speed is set; the single-argument PlaybackParameters keeps pitch at 1.
        player.setPlaybackParameters(new PlaybackParameters(speed));
    }

    @Override
    public float getSpeed() {
        return player.getPlaybackParameters().speed;
    }

    @Override
    public long getTcpSpeed() {
        return DeviceUtils.getNetworkSpeed(context);
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        // The first READY after prepare reports prepared once and clears preparing, so later READY
        // states fall to the buffering branch.
        if (state == Player.STATE_READY && preparing) {
            preparing = false;
            mPlayerEventListener.onPrepared();
            // no video track: report the stream as rendering right away, as the other engines do
            if (!player.getCurrentTracks().containsType(C.TRACK_TYPE_VIDEO)) {
                mPlayerEventListener.onInfo(MEDIA_INFO_RENDERING_START, 0);
            }
        } else if (state == Player.STATE_BUFFERING && !preparing) {
            buffering = true;
            mPlayerEventListener.onInfo(MEDIA_INFO_BUFFERING_START, getBufferedPercentage());
        } else if (state == Player.STATE_READY && buffering) {
            buffering = false;
            mPlayerEventListener.onInfo(MEDIA_INFO_BUFFERING_END, getBufferedPercentage());
        } else if (state == Player.STATE_ENDED) {
            // With REPEAT_MODE_ONE the player does not reach STATE_ENDED, so completion is not
            // reported while looping.
            mPlayerEventListener.onCompletion();
        }
    }

    @Override
    public void onCues(CueGroup cueGroup) {
        // Cues are dropped until a track listener has been attached.
        if (trackListener != null) {
            trackListener.onCues(cueGroup);
        }
    }

    @Override
    public void onRenderedFirstFrame() {
        // A stream with video reports rendering start here, at its first frame; an audio-only
        // stream reported it in onPlaybackStateChanged.
        mPlayerEventListener.onInfo(MEDIA_INFO_RENDERING_START, 0);
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        // A zero width or height, which the player reports while the size is unknown, is not
        // forwarded.
        if (videoSize.width != 0 && videoSize.height != 0) {
            mPlayerEventListener.onVideoSizeChanged(videoSize.width, videoSize.height);
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        // Every playback error maps to the same argument-less onError, and the exception itself is
        // not passed on.
        mPlayerEventListener.onError();
    }
}
