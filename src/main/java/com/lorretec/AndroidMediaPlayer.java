/*
 * Adapts android.media.MediaPlayer to the BasePlayer interface and passes its callbacks on to
 * mPlayerEventListener. initPlayer must run first: it creates the MediaPlayer, or reuses the
 * existing one, and registers this object for all six callbacks. After that, setDataSource,
 * prepare and the playback calls forward to it, and most of them turn a thrown exception into
 * onError. prepare is asynchronous; onPrepared starts playback, and mStartPending lets only the
 * first video-rendering-start info after each prepare reach the listener. release detaches the
 * callbacks, drops the listener and frees the old MediaPlayer on a background thread, leaving
 * mediaPlayer null.
 */
package com.lorretec;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.Map;

/**
 * 基于系统自带的MediaPlayer的一层封装
 */
public class AndroidMediaPlayer extends BasePlayer implements MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnInfoListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener {

    /**
     * The application context is kept rather than the context passed in. It resolves Uri data
     * sources and is handed to DeviceUtils for the network speed.
     */
    public final Context appContext;
    public MediaPlayer mediaPlayer;
    /**
     * Holds the latest percent from onBufferingUpdate and is returned as is by
     * getBufferedPercentage. It reads 0 until the first update arrives.
     */
    public int bufferedPercent;
    /**
     * Set by prepare and cleared once a MEDIA_INFO_VIDEO_RENDERING_START info has been forwarded.
     * Later rendering-start infos are then dropped until the next prepare.
     */
    public boolean mStartPending;

    public AndroidMediaPlayer(Context context) {
        appContext = context.getApplicationContext();
    }

    @Override
    public void initPlayer() {
        // Because an existing instance is reused, calling initPlayer again only re-applies the
        // stream type and the listeners.
        mediaPlayer = null == mediaPlayer ? new MediaPlayer() : mediaPlayer;
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
    }

    @Override
    public void setDataSource(String path, Map<String, String> headers) {
        try {
            // The headers map goes to MediaPlayer together with the parsed Uri. Any failure, such
            // as an unusable source, is reported through onError rather than thrown to the caller.
            mediaPlayer.setDataSource(appContext, Uri.parse(path), headers);
        } catch (Exception e) {
            mPlayerEventListener.onError();
        }
    }

    @Override
    public void setDataSource(AssetFileDescriptor fd) {
        try {
            // Only the descriptor's byte range, from its start offset for its length, is used as
            // the source.
            mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
        } catch (Exception e) {
            mPlayerEventListener.onError();
        }
    }

    @Override
    public void prepare() {
        try {
            // The flag is set before prepareAsync, so it is already true when the first
            // rendering-start info arrives.
            mStartPending = true;
            mediaPlayer.prepareAsync();
        } catch (IllegalStateException e) {
            mPlayerEventListener.onError();
        }
    }

    @Override
    public void start() {
        try {
            mediaPlayer.start();
        } catch (IllegalStateException e) {
            mPlayerEventListener.onError();
        }
    }

    @Override
    public void pause() {
        try {
            mediaPlayer.pause();
        } catch (IllegalStateException e) {
            mPlayerEventListener.onError();
        }
    }

    @Override
    public void reset() {
        try {
            // stop throws if the player was never prepared. That case is reported, but the steps
            // below still run to return the player to idle and detach any surface or display.
            mediaPlayer.stop();
        } catch (IllegalStateException e) {
            mPlayerEventListener.onError();
        }
        mediaPlayer.reset();
        mediaPlayer.setSurface(null);
        mediaPlayer.setDisplay(null);
        // Both channels are set back to full volume, so a new source does not keep an earlier
        // setVolume.
        mediaPlayer.setVolume(1, 1);
    }

    @Override
    public void release() {
        // Listeners are detached before stopping, so no callback reaches this object once
        // mPlayerEventListener is cleared.
        mediaPlayer.setOnErrorListener(null);
        mediaPlayer.setOnCompletionListener(null);
        mediaPlayer.setOnInfoListener(null);
        mediaPlayer.setOnBufferingUpdateListener(null);
        mediaPlayer.setOnPreparedListener(null);
        mediaPlayer.setOnVideoSizeChangedListener(null);
        mPlayerEventListener = null;
        try {
            mediaPlayer.stop();
        } catch (IllegalStateException e) {
            // stop() fails in the idle or error state; the player is released all the same.
        }
        // The reference moves to a local and the field is cleared before the thread starts. The
        // background release then works on the old instance alone, and the release call stays off
        // the calling thread.
        MediaPlayer oldMediaPlayer = mediaPlayer;
        mediaPlayer = null;
        new Thread() {
            @Override
            public void run() {
                try {
                    oldMediaPlayer.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    public long getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return mediaPlayer.getDuration();
    }

    @Override
    public int getBufferedPercentage() {
        return bufferedPercent;
    }

    @Override
    public void seekTo(long time) {
        try {
            mediaPlayer.seekTo((int) time);
        } catch (IllegalStateException e) {
            mPlayerEventListener.onError();
        }
    }

    @Override
    public void setSpeed(float speed) {
        // Playback params exist from API 23. Below that, speed changes are ignored and getSpeed
        // reports 1.
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                // The current params are read back and only the speed is changed, so the other
                // playback params stay as they were.
                mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speed));
            } catch (Exception e) {
                mPlayerEventListener.onError();
            }
        }
    }

    @Override
    public float getSpeed() {
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                return mediaPlayer.getPlaybackParams().getSpeed();
            } catch (Exception e) {
                // If the read fails, normal speed 1 is reported and no error event is sent.
                return 1;
            }
        }
        return 1;
    }

    @Override
    public long getTcpSpeed() {
        return DeviceUtils.getNetworkSpeed(appContext);
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    @Override
    public void setSurface(Surface surface) {
        try {
            mediaPlayer.setSurface(surface);
        } catch (Exception e) {
            mPlayerEventListener.onError();
        }
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        try {
            mediaPlayer.setDisplay(holder);
        } catch (Exception e) {
            mPlayerEventListener.onError();
        }
    }

    @Override
    public void setVolume(float v1, float v2) {
        mediaPlayer.setVolume(v1, v2);
    }

    @Override
    public void setLooping(boolean isLooping) {
        mediaPlayer.setLooping(isLooping);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        bufferedPercent = percent;
    }

    @Override
    public void onSurfaceHolderSet(SurfaceHolder surfaceHolder) {
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mPlayerEventListener.onCompletion();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        mPlayerEventListener.onError();
        // Returning true tells MediaPlayer the error was handled, so it does not go on to call
        // onCompletion.
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Example: once prepare has set mStartPending, the first rendering-start info is forwarded
        // and clears the flag, and a second one before the next prepare is dropped. Every other
        // info code passes straight through.
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            if (mStartPending) {
                mPlayerEventListener.onInfo(what, extra);
                mStartPending = false;
            }
        } else {
            mPlayerEventListener.onInfo(what, extra);
        }
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mPlayerEventListener.onPrepared();
        // Playback starts as soon as preparation finishes, right after the listener has been told
        // onPrepared.
        start();

        // 没有视频轨道时不会回调渲染开始，这里补发一次
        boolean hasVideo = false;
        try {
            // If getTrackInfo throws, hasVideo stays false and the substitute rendering-start info
            // below is still sent.
            MediaPlayer.TrackInfo[] trackInfo = mediaPlayer.getTrackInfo();
            for (MediaPlayer.TrackInfo track : trackInfo) {
                if (track.getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO) {
                    hasVideo = true;
                    break;
                }
            }
        } catch (Exception ignored) {
        }
        if (!hasVideo) {
            mPlayerEventListener.onInfo(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        }
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // The size is read back from the player rather than taken from the callback arguments. A
        // width or height of 0 means there is no video or its size is not known yet, and it is not
        // reported.
        int videoWidth = mp.getVideoWidth();
        int videoHeight = mp.getVideoHeight();
        if (videoWidth != 0 && videoHeight != 0) {
            mPlayerEventListener.onVideoSizeChanged(videoWidth, videoHeight);
        }
    }
}
