/*
 * Adapts the ijkplayer engine to the BasePlayer interface. initPlayer creates the engine and
 * registers this object for all of its callbacks; setDataSource and prepare then load a source.
 * Completion, error, info, prepared and size callbacks are relayed to mPlayerEventListener, while
 * buffering updates are only cached for getBufferedPercentage. Calls that the engine rejects
 * become onError calls instead of exceptions. reset readies the same engine for another source,
 * while release detaches it and frees it on a background thread.
 */
package com.lorretec;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.Map;
import java.util.Objects;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.misc.IjkTrackInfo;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * Wraps an IjkMediaPlayer. Player events are forwarded to mPlayerEventListener (the VideoView), and every
 * call before initPlayer meets a null player.
 */
public class IjkPlayerAdapter extends BasePlayer implements IMediaPlayer.OnErrorListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnVideoSizeChangedListener, IjkMediaPlayer.OnNativeInvokeListener {
    /**
     * Last percentage from onBufferingUpdate. It is 0 until the first update, and neither reset
     * nor release clears it.
     */
    public int bufferPercent;
    /**
     * Used only to resolve the Uri source in setDataSource(String, Map).
     */
    public final Context context;
    /**
     * Created in initPlayer and kept across reset and release. The other BasePlayer methods call
     * straight through to it.
     */
    public IjkMediaPlayer player;

    public IjkPlayerAdapter(Context context) {
        this.context = context;
    }

    @Override // com.lorretec.BasePlayer
    public long getCurrentPosition() {
        return this.player.getCurrentPosition();
    }

    @Override // com.lorretec.BasePlayer
    public long getDuration() {
        return this.player.getDuration();
    }

    @Override // com.lorretec.BasePlayer
    public float getSpeed() {
        return this.player.getSpeed(0.0f);
    }

    @Override // com.lorretec.BasePlayer
    public long getTcpSpeed() {
        return this.player.getTcpSpeed();
    }

    @Override // com.lorretec.BasePlayer
    public void initPlayer() {
        // An existing engine is reused, so a second initPlayer call registers the listeners again
        // on the same instance instead of creating a new one.
        IjkMediaPlayer player = this.player;
        if (player == null) {
            player = new IjkMediaPlayer();
        }
        this.player = player;
        // Throws at once if VideoViewManager has no config.
        Objects.requireNonNull(VideoViewManager.getConfig());
        IjkMediaPlayer.native_setLogLevel(8);
        // Options are set here and again after every reset, so each source is prepared with them.
        initOptions();
        // Seven listeners point at this object. release detaches six of them and leaves the
        // native-invoke listener in place.
        this.player.setOnErrorListener(this);
        this.player.setOnCompletionListener(this);
        this.player.setOnInfoListener(this);
        this.player.setOnBufferingUpdateListener(this);
        this.player.setOnPreparedListener(this);
        this.player.setOnVideoSizeChangedListener(this);
        this.player.setOnNativeInvokeListener(this);
    }

    /**
     * Options for the next source: playback begins once it is prepared, as the other engines start
     * themselves in onPrepared.
     */
    public void initOptions() {
        this.player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 1);
    }

    @Override // com.lorretec.BasePlayer
    public boolean isPlaying() {
        return this.player.isPlaying();
    }

    /**
     * An IllegalStateException here is reported through the listener's onError, the same path
     * onError uses, instead of being thrown.
     */
    @Override // com.lorretec.BasePlayer
    public void pause() {
        try {
            this.player.pause();
        } catch (IllegalStateException e) {
            mPlayerEventListener.onError();
        }
    }

    @Override // com.lorretec.BasePlayer
    public void prepare() {
        try {
            // prepareAsync returns at once; the prepared state is reported later through
            // onPrepared.
            this.player.prepareAsync();
        } catch (IllegalStateException e) {
            mPlayerEventListener.onError();
        }
    }

    @Override // com.lorretec.BasePlayer
    public void reset() {
        // After the engine is reset, the size listener and the options are applied again for the
        // next source.
        this.player.reset();
        this.player.setOnVideoSizeChangedListener(this);
        initOptions();
    }

    @Override // com.lorretec.BasePlayer
    public void seekTo(long msec) {
        try {
            this.player.seekTo((int) msec);
        } catch (IllegalStateException e) {
            mPlayerEventListener.onError();
        }
    }

    @Override // com.lorretec.BasePlayer
    public void setDataSource(String path, Map<String, String> headers) {
        try {
            // Any Exception is caught here, not only IllegalStateException, so an I/O failure
            // while opening the source also goes to onError.
            this.player.setDataSource(this.context, Uri.parse(path), headers);
        } catch (Exception e) {
            this.mPlayerEventListener.onError();
        }
    }

    @Override // com.lorretec.BasePlayer
    public void setDataSource(AssetFileDescriptor assetFileDescriptor) {
        try {
            // The asset descriptor is wrapped in AssetMediaDataSource, and the engine reads from
            // that wrapper instead of from a path.
            this.player.setDataSource(new AssetMediaDataSource(assetFileDescriptor));
        } catch (Exception e) {
            mPlayerEventListener.onError();
        }
    }

    @Override // com.lorretec.BasePlayer
    public void clearDisplay(SurfaceHolder surfaceHolder) {
        // The holder argument is ignored; the engine's display is cleared whichever holder is
        // passed.
        this.player.setDisplay(null);
    }

    @Override // com.lorretec.BasePlayer
    public void setDisplay(SurfaceHolder surfaceHolder) {
        this.player.setDisplay(surfaceHolder);
    }

    @Override // com.lorretec.BasePlayer
    public void setLooping(boolean looping) {
        this.player.setLooping(looping);
    }

    @Override // com.lorretec.BasePlayer
    public void setSurface(Surface surface) {
        this.player.setSurface(surface);
    }

    @Override // com.lorretec.BasePlayer
    public void setSpeed(float speed) {
        this.player.setSpeed(speed);
    }

    @Override // com.lorretec.BasePlayer
    public void setVolume(float leftVolume, float rightVolume) {
        this.player.setVolume(leftVolume, rightVolume);
    }

    @Override // com.lorretec.BasePlayer
    public void start() {
        try {
            this.player.start();
        } catch (IllegalStateException e) {
            mPlayerEventListener.onError();
        }
    }

    @Override // com.lorretec.BasePlayer
    public int getBufferedPercentage() {
        // Returns the value cached by onBufferingUpdate rather than asking the engine.
        return this.bufferPercent;
    }

    /**
     * Listeners are detached and mPlayerEventListener is cleared first, so no callback reaches the view
     * once release begins. The player field keeps the released instance.
     */
    @Override // com.lorretec.BasePlayer
    public void release() {
        this.player.setOnErrorListener(null);
        this.player.setOnCompletionListener(null);
        this.player.setOnInfoListener(null);
        this.player.setOnBufferingUpdateListener(null);
        this.player.setOnPreparedListener(null);
        this.player.setOnVideoSizeChangedListener(null);
        this.mPlayerEventListener = null;
        // the native release can block, so it runs off the calling thread
        new Thread() {
            @Override // java.lang.Thread, java.lang.Runnable
            public void run() {
                try {
                    // The field is read when the thread runs, so the thread frees whatever engine
                    // the field holds at that moment.
                    IjkPlayerAdapter.this.player.release();
                } catch (Exception e) {
                    // A failure in the native release is only printed, because
                    // mPlayerEventListener is already null.
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override // tv.danmaku.ijk.media.player.IMediaPlayer.OnBufferingUpdateListener
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        this.bufferPercent = percent;
    }

    @Override // tv.danmaku.ijk.media.player.IMediaPlayer.OnCompletionListener
    public void onCompletion(IMediaPlayer mp) {
        mPlayerEventListener.onCompletion();
    }

    @Override // tv.danmaku.ijk.media.player.IMediaPlayer.OnErrorListener
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        mPlayerEventListener.onError();
        // Returning true tells the engine that the error has been handled here.
        return true;
    }

    @Override // tv.danmaku.ijk.media.player.IMediaPlayer.OnInfoListener
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        mPlayerEventListener.onInfo(what, extra);
        // Every info event is passed on and marked as handled with true.
        return true;
    }

    @Override // tv.danmaku.ijk.media.player.IMediaPlayer.OnPreparedListener
    public void onPrepared(IMediaPlayer mp) {
        // The listener hears onPrepared before the track check, so any rendering-start report
        // below always follows it.
        mPlayerEventListener.onPrepared();
        boolean hasVideo = false;
        // A null track array is treated like one with no type-1 track, so the stream counts as
        // having no video.
        IjkTrackInfo[] trackInfo = this.player.getTrackInfo();
        if (trackInfo != null) {
            for (IjkTrackInfo track : trackInfo) {
                // A single track of type 1 sets hasVideo. The loop keeps going, but the flag never
                // goes back to false.
                if (track.getTrackType() == 1) {
                    hasVideo = true;
                }
            }
        }
        if (hasVideo) {
            return;
        }
        // no video track: report the stream as rendering right away
        mPlayerEventListener.onInfo(IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
    }

    @Override // tv.danmaku.ijk.media.player.IjkMediaPlayer.OnNativeInvokeListener
    public boolean onNativeInvoke(int what, Bundle args) {
        // Every native invoke event is accepted with true, and nothing else is done with it.
        return true;
    }

    @Override // tv.danmaku.ijk.media.player.IMediaPlayer.OnVideoSizeChangedListener
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
        // The size is read from the engine rather than from the width and height arguments. The
        // sample aspect ratio arguments are not used.
        int videoWidth = mp.getVideoWidth();
        int videoHeight = mp.getVideoHeight();
        // A zero width or height is dropped, so the listener is never told about a 0 size.
        if (videoWidth == 0 || videoHeight == 0) {
            return;
        }
        mPlayerEventListener.onVideoSizeChanged(videoWidth, videoHeight);
    }
}
