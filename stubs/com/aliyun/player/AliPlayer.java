/*
 * Stand-in for the Aliyun player (com.aliyun.player AliPlayer, not served). The player is a
 * renderer and is not rebuilt: this one decodes and draws no audio or video. It reads its URL
 * source, with the config's custom headers, through media3 (with a metadata renderer only) and
 * reports from that input: states, prepared, video size, position and download speed while
 * playing, loading, seek, completion or error, and the media's tracks.
 */
package com.aliyun.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.metadata.MetadataRenderer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.UrlSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AliPlayer implements IPlayer, Player.Listener {
    public final Context context;
    public final DefaultBandwidthMeter bandwidthMeter;
    public final ExoPlayer player;
    public final Handler handler;
    public PlayerConfig config = new PlayerConfig();
    public UrlSource source;
    public MediaInfo mediaInfo;
    public int state = idle;
    public int videoWidth;
    public int videoHeight;
    public final List<String> extSubtitles = new ArrayList<>();
    public OnErrorListener errorListener;
    public OnVideoSizeChangedListener sizeListener;
    public OnCompletionListener completionListener;
    public OnPreparedListener preparedListener;
    public OnInfoListener infoListener;
    public OnStateChangedListener stateListener;
    public OnLoadingStatusListener loadingListener;
    public OnSeekCompleteListener seekListener;
    public OnSubtitleDisplayListener subtitleListener;
    /** While started, reports the position and the download speed every half second. */
    public final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (infoListener != null) {
                infoListener.onInfo(new InfoBean(InfoCode.CurrentPosition, player.getCurrentPosition()));
                infoListener.onInfo(new InfoBean(InfoCode.CurrentDownloadSpeed, bandwidthMeter.getBitrateEstimate()));
            }
            if (state == started) handler.postDelayed(this, 500);
        }
    };

    public AliPlayer(Context context) {
        this.context = context;
        bandwidthMeter = new DefaultBandwidthMeter.Builder(context).build();
        player = new ExoPlayer.Builder(context, (h, video, audio, text, metadata) -> new Renderer[]{new MetadataRenderer(metadata, h.getLooper())})
                .setBandwidthMeter(bandwidthMeter).build();
        player.addListener(this);
        handler = new Handler(player.getApplicationLooper());
    }

    public PlayerConfig getConfig() {
        return config;
    }

    public void setConfig(PlayerConfig config) {
        this.config = config;
    }

    public void setDataSource(UrlSource source) {
        this.source = source;
    }

    public void prepare() {
        Map<String, String> headers = new HashMap<>();
        for (String header : config.customHeaders) {
            int colon = header.indexOf(':');
            if (colon > 0) headers.put(header.substring(0, colon).trim(), header.substring(colon + 1).trim());
        }
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory()
                .setAllowCrossProtocolRedirects(true).setDefaultRequestProperties(headers);
        player.setMediaSource(new DefaultMediaSourceFactory(new DefaultDataSource.Factory(context, http))
                .createMediaSource(MediaItem.fromUri(Uri.parse(source.uri))));
        state = idle;
        player.setPlayWhenReady(false);
        player.prepare();
    }

    public void start() {
        player.setPlayWhenReady(true);
        setState(started);
        handler.removeCallbacks(progress);
        handler.post(progress);
    }

    public void pause() {
        player.setPlayWhenReady(false);
        setState(paused);
    }

    public void stop() {
        player.stop();
        setState(stopped);
    }

    public void reset() {
        player.stop();
        player.clearMediaItems();
        mediaInfo = null;
        setState(idle);
    }

    public void release() {
        handler.removeCallbacks(progress);
        player.release();
    }

    public void seekTo(long position) {
        player.seekTo(position);
    }

    public long getDuration() {
        long duration = player.getDuration();
        return duration == C.TIME_UNSET ? 0 : duration;
    }

    public float getSpeed() {
        return player.getPlaybackParameters().speed;
    }

    public void setSpeed(float speed) {
        player.setPlaybackParameters(new PlaybackParameters(speed));
    }

    public void setVolume(float volume) {
        player.setVolume(volume);
    }

    public void setLoop(boolean loop) {
        player.setRepeatMode(loop ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
    }

    public void setDisplay(SurfaceHolder holder) {
    }

    /**
     * Ignores the surface, and setDisplay likewise ignores its holder, unlike the Aliyun player,
     * which draws its video on the one it is given.
     */
    public void setSurface(Surface surface) {
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public void addExtSubtitle(String url) {
        extSubtitles.add(url);
        if (subtitleListener != null) subtitleListener.onSubtitleExtAdded(extSubtitles.size() - 1, url);
    }

    /** Cues are not read from the file here, so a selected subtitle shows nothing. */
    public void selectExtSubtitle(int trackIndex, boolean select) {
    }

    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        sizeListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        infoListener = listener;
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        stateListener = listener;
    }

    public void setOnLoadingStatusListener(OnLoadingStatusListener listener) {
        loadingListener = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        seekListener = listener;
    }

    public void setOnSubtitleDisplayListener(OnSubtitleDisplayListener listener) {
        subtitleListener = listener;
    }

    public void setState(int newState) {
        if (state == newState) return;
        state = newState;
        if (stateListener != null) stateListener.onStateChanged(newState);
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
        List<TrackInfo> infos = new ArrayList<>();
        for (Tracks.Group group : tracks.getGroups()) {
            TrackInfo.Type type = group.getType() == C.TRACK_TYPE_VIDEO ? TrackInfo.Type.TYPE_VIDEO
                    : group.getType() == C.TRACK_TYPE_AUDIO ? TrackInfo.Type.TYPE_AUDIO : TrackInfo.Type.TYPE_SUBTITLE;
            for (int i = 0; i < group.length; i++) {
                Format format = group.getTrackFormat(i);
                infos.add(new TrackInfo(type, Math.max(format.bitrate, 0)));
                if (type == TrackInfo.Type.TYPE_VIDEO && i == 0 && format.width > 0
                        && (format.width != videoWidth || format.height != videoHeight)) {
                    videoWidth = format.width;
                    videoHeight = format.height;
                    if (sizeListener != null) sizeListener.onVideoSizeChanged(videoWidth, videoHeight);
                }
            }
        }
        mediaInfo = new MediaInfo(infos);
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if (playbackState == Player.STATE_READY && state == idle) {
            setState(prepared);
            if (preparedListener != null) preparedListener.onPrepared();
        } else if (playbackState == Player.STATE_BUFFERING && state != idle && loadingListener != null) {
            loadingListener.onLoadingBegin();
            loadingListener.onLoadingProgress(player.getBufferedPercentage(), bandwidthMeter.getBitrateEstimate() / 1000f);
        } else if (playbackState == Player.STATE_READY && loadingListener != null) {
            loadingListener.onLoadingEnd();
        } else if (playbackState == Player.STATE_ENDED) {
            setState(completion);
            if (completionListener != null) completionListener.onCompletion();
        }
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        if (reason == Player.DISCONTINUITY_REASON_SEEK && seekListener != null) seekListener.onSeekComplete();
    }

    @Override
    public void onPlayerError(PlaybackException e) {
        setState(error);
        if (errorListener != null) errorListener.onError(new ErrorInfo(e.errorCode, e.getMessage()));
    }
}
