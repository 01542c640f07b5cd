/*
 * Stand-in for ijkplayer's IjkMediaPlayer (tv.danmaku.ijk.media, not served). The native player is
 * a renderer and is not rebuilt: this one decodes and draws no audio or video. It reads its source
 * with media3 (with a metadata renderer only) and reports from that input: prepared, video size,
 * position, buffering, completion or error, and the source's tracks.
 */
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;
import androidx.media3.datasource.ByteArrayDataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.metadata.MetadataRenderer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;

import com.blankj.utilcode.util.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;
import tv.danmaku.ijk.media.player.misc.IjkTrackInfo;

public class IjkMediaPlayer implements IMediaPlayer, Player.Listener {
    public static final int OPT_CATEGORY_PLAYER = 4;
    public static int logLevel;
    /** DNS over HTTPS for the native resolver; this stand-in resolves names with the system. */
    public static boolean dotPort;

    public interface OnNativeInvokeListener {
        boolean onNativeInvoke(int what, Bundle args);
    }

    public final Map<String, Long> options = new HashMap<>();
    public final DefaultBandwidthMeter bandwidthMeter;
    public final ExoPlayer player;
    public OnPreparedListener onPreparedListener;
    public OnCompletionListener onCompletionListener;
    public OnBufferingUpdateListener onBufferingUpdateListener;
    public OnVideoSizeChangedListener onVideoSizeChangedListener;
    public OnErrorListener onErrorListener;
    public OnInfoListener onInfoListener;
    public OnNativeInvokeListener onNativeInvokeListener;
    public boolean preparing;
    public boolean rendering;
    public boolean buffering;
    public int videoWidth;
    public int videoHeight;

    public IjkMediaPlayer() {
        Context context = Utils.getApp();
        bandwidthMeter = new DefaultBandwidthMeter.Builder(context).build();
        player = new ExoPlayer.Builder(context, (handler, video, audio, text, metadata) -> new Renderer[]{new MetadataRenderer(metadata, handler.getLooper())})
                .setBandwidthMeter(bandwidthMeter).build();
        player.addListener(this);
    }

    /**
     * The level is only stored and changes no logging, whereas the library passes it to the native
     * player.
     */
    public static void native_setLogLevel(int level) {
        logLevel = level;
    }

    public static void toggleDotPort(boolean enabled) {
        dotPort = enabled;
    }

    /**
     * Options are only kept under category and name, and this class reads just start-on-prepared,
     * whereas the library hands every option to the native player.
     */
    public void setOption(int category, String name, long value) {
        options.put(category + ":" + name, value);
    }

    public void setDataSource(Context context, Uri uri, Map<String, String> headers) {
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true);
        if (headers != null) http.setDefaultRequestProperties(headers);
        player.setMediaSource(new DefaultMediaSourceFactory(new DefaultDataSource.Factory(context, http))
                .createMediaSource(MediaItem.fromUri(uri)));
    }

    /**
     * The whole source is read into memory before play, from offset 0 until getSize bytes or a
     * read of 0 or less, whereas the library reads it on demand.
     */
    public void setDataSource(IMediaDataSource source) throws IOException {
        byte[] data = new byte[(int) source.getSize()];
        int read = 0;
        int n;
        while (read < data.length && (n = source.readAt(read, data, read, data.length - read)) > 0) read += n;
        byte[] bytes = Arrays.copyOf(data, read);
        player.setMediaSource(new ProgressiveMediaSource.Factory(() -> new ByteArrayDataSource(bytes))
                .createMediaSource(MediaItem.fromUri(Uri.EMPTY)));
    }

    public void prepareAsync() {
        preparing = true;
        rendering = false;
        Long startOnPrepared = options.get(OPT_CATEGORY_PLAYER + ":start-on-prepared");
        player.setPlayWhenReady(startOnPrepared != null && startOnPrepared != 0);
        player.prepare();
    }

    public void start() {
        player.setPlayWhenReady(true);
    }

    public void pause() {
        player.setPlayWhenReady(false);
    }

    public void seekTo(long msec) {
        player.seekTo(msec);
    }

    public void reset() {
        player.stop();
        player.clearMediaItems();
        preparing = false;
        videoWidth = 0;
        videoHeight = 0;
    }

    /** May be called from any thread: the player is released on its own. */
    public void release() {
        new Handler(player.getApplicationLooper()).post(player::release);
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public long getDuration() {
        long duration = player.getDuration();
        return duration == C.TIME_UNSET ? 0 : duration;
    }

    /**
     * defaultSpeed is ignored, whereas the library returns it when the native player has no rate
     * set.
     */
    public float getSpeed(float defaultSpeed) {
        return player.getPlaybackParameters().speed;
    }

    public void setSpeed(float speed) {
        player.setPlaybackParameters(new PlaybackParameters(speed));
    }

    /** Bytes per second, as estimated from the loads so far. */
    public long getTcpSpeed() {
        return bandwidthMeter.getBitrateEstimate() / 8;
    }

    /**
     * The holder is ignored and nothing is drawn, whereas the library renders video onto it.
     */
    public void setDisplay(SurfaceHolder holder) {
    }

    public void setSurface(Surface surface) {
    }

    public void setLooping(boolean looping) {
        player.setRepeatMode(looping ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
    }

    /**
     * Left and right are averaged into one volume, whereas the library sets each channel apart.
     */
    public void setVolume(float left, float right) {
        player.setVolume((left + right) / 2);
    }

    @Override
    public int getVideoWidth() {
        return videoWidth;
    }

    @Override
    public int getVideoHeight() {
        return videoHeight;
    }

    /** Every track of the source, group by group. */
    public IjkTrackInfo[] getTrackInfo() {
        List<IjkTrackInfo> list = new ArrayList<>();
        for (Tracks.Group group : player.getCurrentTracks().getGroups()) {
            // Each entry carries only its type, and any group other than video or audio, text or
            // not, is reported as 3.
            int type = group.getType() == C.TRACK_TYPE_VIDEO ? 1 : group.getType() == C.TRACK_TYPE_AUDIO ? 2 : 3;
            for (int i = 0; i < group.length; i++) list.add(new IjkTrackInfo(type));
        }
        return list.toArray(new IjkTrackInfo[0]);
    }

    /** Selects the track at this index of getTrackInfo(). */
    public void selectTrack(int index) {
        for (Tracks.Group group : player.getCurrentTracks().getGroups()) {
            if (index < group.length) {
                player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon()
                        .setOverrideForType(new TrackSelectionOverride(group.getMediaTrackGroup(), index)).build());
                return;
            }
            index -= group.length;
        }
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnNativeInvokeListener(OnNativeInvokeListener listener) {
        onNativeInvokeListener = listener;
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
        for (Tracks.Group group : tracks.getGroups()) {
            Format format = group.getTrackFormat(0);
            if (group.getType() == C.TRACK_TYPE_VIDEO && format.width > 0
                    && (format.width != videoWidth || format.height != videoHeight)) {
                videoWidth = format.width;
                videoHeight = format.height;
                if (onVideoSizeChangedListener != null) {
                    // The sample aspect ratio is always reported as 1:1, taken from the track
                    // format rather than decoded frames.
                    onVideoSizeChangedListener.onVideoSizeChanged(this, videoWidth, videoHeight, 1, 1);
                }
                return;
            }
        }
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        if (onBufferingUpdateListener != null) onBufferingUpdateListener.onBufferingUpdate(this, player.getBufferedPercentage());
        if (state == Player.STATE_READY && preparing) {
            preparing = false;
            if (onPreparedListener != null) onPreparedListener.onPrepared(this);
        } else if (state == Player.STATE_BUFFERING && !preparing) {
            buffering = true;
            if (onInfoListener != null) onInfoListener.onInfo(this, MEDIA_INFO_BUFFERING_START, 0);
        } else if (state == Player.STATE_READY && buffering) {
            buffering = false;
            if (onInfoListener != null) onInfoListener.onInfo(this, MEDIA_INFO_BUFFERING_END, 0);
        } else if (state == Player.STATE_ENDED && onCompletionListener != null) {
            onCompletionListener.onCompletion(this);
        }
    }

    /** The first start of play after a prepare stands for the first frame drawn. */
    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        if (isPlaying && !rendering) {
            rendering = true;
            if (onInfoListener != null) onInfoListener.onInfo(this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        // Every error is reported as unknown, with media3's error code as the extra value.
        if (onErrorListener != null) onErrorListener.onError(this, MEDIA_ERROR_UNKNOWN, error.errorCode);
    }
}
