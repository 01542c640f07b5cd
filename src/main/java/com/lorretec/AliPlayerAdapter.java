/*
 * Wraps one AliPlayer, made in the constructor, behind the BasePlayer interface. initPlayer
 * attaches the listener fields, and it must run before prepare, or no callback updates the cached
 * fields or reaches mPlayerEventListener. The callbacks write shared fields (prepared, position,
 * bufferingPercent, downloadSpeed, mediaInfo, trackInfos) that the getters return without asking
 * the player. They also forward start, completion, size, prepared and error events. Playback
 * starts by itself once preparation ends. Subtitle cues are shown through either a SubtitleView or
 * an AssSubtitleView, chosen by useSubtitleView.
 */
package com.lorretec;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.AliPlayerGlobalSettings;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.subtitle.SubtitleView;
import com.cicada.player.utils.ass.AssSubtitleView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Adapter that runs an AliPlayer behind the BasePlayer interface and passes player events to
 * mPlayerEventListener, the VideoView.
 */
public class AliPlayerAdapter extends BasePlayer implements Player.Listener{
    /**
     * The one player instance that every override delegates to; made in the constructor and freed
     * by release.
     */
    public final AliPlayer player;
    public final Context context;
    /**
     * Set true by onPrepared and start, cleared by pause and reset; isPlaying returns it directly.
     */
    public boolean prepared;
    public int bufferingPercent;
    /**
     * Cached position, set by the CurrentPosition info event or by seekTo. getCurrentPosition returns
     * this value and never asks the player.
     */
    public long position;
    /**
     * Raw value from CurrentDownloadSpeed info events; getTcpSpeed returns it divided by 10.
     */
    public long downloadSpeed;
    /**
     * 获取视频信息
     */
    public MediaInfo mediaInfo;
    /**
     * 字幕信息
     */
    public SubtitleView subtitleView;
    /**
     * Given whichever subtitle view just showed a cue; may be null, and every use checks it.
     */
    public ViewCallback subtitleListener;
    /**
     * Ass字幕信息
     */
    public AssSubtitleView assSubtitleView;
    /**
     * True shows plain text in subtitleView, false renders through assSubtitleView; it also
     * decides which view onSubtitleHide drops.
     */
    public boolean useSubtitleView = true;


    /**
     * Replaced with the audio tracks when the player is prepared; empty until then.
     */
    public List<TrackInfo> trackInfos = new ArrayList<>();
    /**
     * Only onLoadingProgress does work: it stores the percent that getBufferedPercentage returns.
     */
    public final IPlayer.OnLoadingStatusListener loadingListener = new IPlayer.OnLoadingStatusListener() {
        @Override
        public void onLoadingBegin() {
        }

        @Override
        public void onLoadingProgress(int percent, float kbps) {
            bufferingPercent = percent;
        }

        @Override
        public void onLoadingEnd() {
        }
    };
    /**
     * Only the started and completion states are passed to the view (prepared comes from
     * preparedListener); every other state is ignored.
     */
    public final IPlayer.OnStateChangedListener stateListener = new IPlayer.OnStateChangedListener() {
        @Override
        public void onStateChanged(int newState) {
            if (newState == IPlayer.started) {
                // Reports info code 3 with extra 0 for the started state.
                mPlayerEventListener.onInfo(3, 0);
            } else if (newState == IPlayer.completion) {
                mPlayerEventListener.onCompletion();
            }
        }
    };
    public final IPlayer.OnCompletionListener completionListener = new IPlayer.OnCompletionListener() {
        @Override
        public void onCompletion() {
            // Stops the player once playback completes; the view hears about completion from
            // stateListener, not here.
            player.stop();
        }
    };
    public final IPlayer.OnVideoSizeChangedListener sizeListener = new IPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(int width, int height) {
            mPlayerEventListener.onVideoSizeChanged(width, height);
        }
    };
    public final IPlayer.OnSeekCompleteListener seekListener = new IPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete() {
        }
    };
    public final IPlayer.OnInfoListener infoListener = new IPlayer.OnInfoListener() {
        @Override
        public void onInfo(InfoBean infoBean) {
            // Only two codes change state, download speed and current position; BufferedPosition
            // and the decoder switch fall into empty branches.
            if (infoBean.getCode() == InfoCode.CurrentDownloadSpeed) {
                downloadSpeed = infoBean.getExtraValue();
            } else if (infoBean.getCode() == InfoCode.BufferedPosition) {

            } else if (infoBean.getCode() == InfoCode.CurrentPosition) {
                position = infoBean.getExtraValue();
            } else if (infoBean.getCode() == InfoCode.SwitchToSoftwareVideoDecoder) {

            } else {
                infoBean.getCode();
            }
        }
    };
    public final IPlayer.OnPreparedListener preparedListener = new IPlayer.OnPreparedListener() {
        @Override
        public void onPrepared() {
            // Playback begins as soon as preparation ends, so prepare alone starts playing;
            // prepared is set to match.
            player.start();
            prepared = true;

            // Must be read before filterTracks, which takes its tracks from this field.
            mediaInfo = player.getMediaInfo();

            //获取支持的轨道

            trackInfos = filterTracks(AliPlayerAdapter.this, TrackInfo.Type.TYPE_AUDIO);

            //字幕轨道
            filterTracks(AliPlayerAdapter.this, TrackInfo.Type.TYPE_SUBTITLE);


            // Checked for null here, unlike in the other listeners.
            if (mPlayerEventListener != null) {
                mPlayerEventListener.onPrepared();
            }


        }
    };
    /**
     * 字幕
     */
    public final IPlayer.OnSubtitleDisplayListener subtitleDisplayListener  = new IPlayer.OnSubtitleDisplayListener() {
        // Id of the cue now shown in subtitleView, dismissed before the next one appears; empty
        // before the first cue.
        public String lastSubtitleId = "";

        @Override

        public void onSubtitleExtAdded(int trackIndex, String url) {
            // External subtitle tracks are switched on as soon as they are added.
            player.selectExtSubtitle(trackIndex, true);

        }

        @Override
        public void onSubtitleHeader(int trackIndex, String header) {
            // The header carries the ASS styling that later cues on this view rely on.
            if (assSubtitleView != null) {
                assSubtitleView.setAssHeader(header);
            }

        }

        @Override
        public void onSubtitleHide(int trackIndex, long subtitleID) {
            // Both views drop the cue. Then the unused view is let go: with useSubtitleView true
            // the ASS view is destroyed and cleared, otherwise the plain view reference is set to
            // null.
            if (assSubtitleView != null) {
                assSubtitleView.dismiss(subtitleID);
            }
            if (subtitleView != null) {
                subtitleView.dismiss(String.valueOf(subtitleID));
            }

            if (useSubtitleView) {
                if (assSubtitleView != null) {
                    assSubtitleView.destroy();
                    assSubtitleView = null;
                }
            } else {
                subtitleView = null;
            }
        }

        @Override
        public void onSubtitleShow(int trackIndex, long subtitleID, String subtitle) {

            if (useSubtitleView) {

                // Each cue replaces the previous one. For example, cue 5 then cue 6 dismisses "5",
                // stores "6" in lastSubtitleId and shows it.
                SubtitleView.Subtitle sub = new SubtitleView.Subtitle();
                    sub.id = String.valueOf(subtitleID);
                    sub.content = subtitle;
                    subtitleView.dismiss(lastSubtitleId);
                lastSubtitleId = sub.id;
                subtitleView.show(sub);
                if (subtitleListener != null) {
                    subtitleListener.onSubtitleViewReady(subtitleView);
                }

            } else {
                if (assSubtitleView != null) {
                        // Any exception while showing or sizing is caught and dropped, so the
                        // listener is skipped for that cue.
                        try {
                            assSubtitleView.show(subtitleID, subtitle);
                            assSubtitleView.setVideoRenderSize(690, 870);
                            if (subtitleListener != null) {
                                subtitleListener.onSubtitleViewReady(assSubtitleView);
                            }
                        } catch (Exception e) {
                        }
                }
            }
        }
    };
    public final IPlayer.OnErrorListener errorListener = new IPlayer.OnErrorListener() {
        @Override
        public void onError(ErrorInfo errorInfo) {
            // Stops the player before telling the view, whatever the error info holds.
            player.stop();
            mPlayerEventListener.onError();
        }
    };


    /**
     * Creates the player from context, then turns on HTTP/2 through a static global setting rather
     * than on this player.
     */
    public AliPlayerAdapter(Context context) {
        super();
        this.context = context;
         player = AliPlayerFactory.createAliPlayer(context);
        AliPlayerGlobalSettings.setUseHttp2(true);



    }

    /**
     * Returns the tracks of one type from adapter.mediaInfo, or an empty list when mediaInfo
     * or its track list is null. VOD tracks count only with a non-empty definition.
     */
    public static List filterTracks(AliPlayerAdapter adapter, TrackInfo.Type type) {
        TrackInfo trackInfo;
        ArrayList filterList = new ArrayList();
        if (adapter.mediaInfo != null && adapter.mediaInfo.getTrackInfos() != null) {
            for (Iterator iterator = adapter.mediaInfo.getTrackInfos().iterator(); iterator.hasNext(); ) {
                trackInfo = (TrackInfo) iterator.next();
                // Tracks of another type reach continue; matching ones are added under the
                // per-type rules below.
                if (trackInfo.getType() == type) {
                    if (type == TrackInfo.Type.TYPE_SUBTITLE) {
                        filterList.add(trackInfo);
                    } else {
                        if (type == TrackInfo.Type.TYPE_AUDIO) {
                            filterList.add(trackInfo);
                        } else {
                            if (type == TrackInfo.Type.TYPE_VIDEO) {

                                // Video tracks count only with a bitrate above zero.
                                if (trackInfo.getVideoBitrate() > 0) {
                                    // 视频轨道的第一项会被添加两次
                                    if (filterList.size() == 0) {
                                        filterList.add(trackInfo);
                                    }
                                    filterList.add(trackInfo);
                                }
                            } else if (type == TrackInfo.Type.TYPE_VOD && !TextUtils.isEmpty(trackInfo.getVodDefinition())) {

                                filterList.add(trackInfo);
                            }
                        }
                    }
                } else {
                    continue;
                }
            }
        }
        return filterList;
    }

    @Override
    public void prepare() {
        // The rest happens in preparedListener, which starts playback and reports to the view.
        player.prepare();
    }

    @Override
    public int getBufferedPercentage() {
        return bufferingPercent;
    }

    @Override
    public long getCurrentPosition() {
        return position;
    }

    @Override
    public long getDuration() {
        return player.getDuration();
    }

    @Override
    public float getSpeed() {
        return player.getSpeed();
    }

    @Override
    public void initPlayer() {
        // Attaches all nine listener fields to the player.
        player.setOnErrorListener(errorListener);
        player.setOnVideoSizeChangedListener(sizeListener);
        player.setOnCompletionListener(completionListener);
        player.setOnPreparedListener(preparedListener);
        player.setOnInfoListener(infoListener);
        player.setOnStateChangedListener(stateListener);
        player.setOnLoadingStatusListener(loadingListener);
        player.setOnSeekCompleteListener(seekListener);
        player.setOnSubtitleDisplayListener(subtitleDisplayListener);
    }

    @Override
    public long getTcpSpeed() {
        // For example, a stored speed of 2500 gives 250.
        return downloadSpeed / 10;
    }

    @Override
    public boolean isPlaying() {
        // Returns the prepared flag, not the player's state: true after preparation or start,
        // until pause or reset.
        return prepared;
    }

    /**
     * pause clears prepared, so isPlaying is false while paused until start sets it again.
     */
    @Override
    public void pause() {
        player.pause();
        prepared = false;
    }

    @Override
    public void reset() {
        // Clears the cached position too, so a new source reports 0 until the first position
        // event.
        player.reset();
        prepared = false;
        position = 0;
    }

    @Override
    public void seekTo(long time) {
        player.seekTo(time);
        // Set right away so getCurrentPosition shows the target before the next position event.
        position = time;
    }

    @Override
    public void setDataSource(String url, Map<String, String> header) {
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(url);
        // Each header becomes a "key:value" string in map iteration order, so {Referer=x} gives
        // "Referer:x". The strings are set on the config before the source is attached; a null or
        // empty map leaves the config alone.
        if (header != null && !header.isEmpty()) {
            String[] customHeader = new String[header.size()];
            int idx = 0;
            Set<Map.Entry<String, String>> sets = header.entrySet();
            for (Map.Entry<String, String> entry : sets) {
                customHeader[idx] = entry.getKey() + ":" + entry.getValue();
                idx++;
            }
            PlayerConfig config = player.getConfig();
            config.setCustomHeaders(customHeader);
            player.setConfig(config);
        }
        player.setDataSource(urlSource);
    }

    @Override
    public void setDisplay(SurfaceHolder surfaceHolder) {
        player.setDisplay(surfaceHolder);
    }

    @Override
    public void setLooping(boolean loop) {
        player.setLoop(loop);
    }

    @Override
    public void setSurface(Surface surface) {
        player.setSurface(surface);
    }

    @Override
    public void setSpeed(float speed) {
        player.setSpeed(speed);
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        // Only the first volume is used; rightVolume is ignored.
        player.setVolume(leftVolume);
    }

    @Override
    public void start() {
        // Sets prepared again, so isPlaying turns true after a pause.
        player.start();
        prepared = true;
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        int videoWidth = videoSize.width;
        int videoHeight = videoSize.height;
        // Sizes with a zero width or height are dropped and not passed to the view.
        if (videoWidth != 0 && videoHeight != 0) {
            mPlayerEventListener.onVideoSizeChanged(videoWidth, videoHeight);
        }
    }



    @Override
    public void release() {
        player.release();
    }

    @Override
    public void setPreviewDisplay(SurfaceHolder surfaceHolder) {

    }

    @Override
    public void setDataSource(AssetFileDescriptor afd) {

    }

    /**
     * Receives the SubtitleView or AssSubtitleView after each cue it has shown.
     */
    public interface ViewCallback {
        void onSubtitleViewReady(View view);
    }

}
