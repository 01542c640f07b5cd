/*
 * Ties the video view, its VodController and the site view-model together: onCreate wires them and
 * calls play, which refreshes the history record and picks the route to a URL (the spider through
 * onPlayResult, a parse, or directly), every route ending in playUrl. The record also stores the
 * player config, rewritten on pause, when a track dialog closes, on skip changes and before each
 * new play. Playback state returns through onPlayState, which applies speed and subtitle tracks
 * when prepared, moves on when completed and calls onError on failure. Episode changes arrive as
 * VodInfoHolder events on the main thread.
 */
package com.lorretec;

import kotlin.Unit;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.common.C;

import com.blankj.utilcode.util.CacheMemoryUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.bean.ParseBean;
import com.github.tvbox.osc.bean.SourceBean;
import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.player.VodVideoView;
import com.github.tvbox.osc.player.controller.VodController;
import com.github.tvbox.osc.ui.activity.PlayActivity;
import com.mygithub.TVPlayer5010_2.osdY2.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.render.TextureRenderViewFactory;

/**
 * The player: plays the episode of App's vodInfo (its line playFlag, episode playIndex) through the
 * video view, on the engine ("pl") and render mode ("pr") of the video's player config, kept in its
 * history record with the episode and position played (the history keeps the last VodRecord.LIMIT
 * videos); skips the opening and resumes through the progress store, goes on to the next
 * episode at the end, and on an error plays the next pending URL, switches line or tells the error.
 * A script site's episode is first asked of its spider (the site view-model's getPlay); an episode of
 * a line among the config's parse flags, or one the spider marks parse, goes through the chosen parse.
 */
public class PlayerFragment extends BasePlayerFragment implements ParseHandlerHost, VodControlListener {
    /**
     * Built in onCreate and returned as the fragment's whole view.
     */
    public VodVideoView videoView;
    public VodController controller;
    public VodInfo vodInfo;
    /**
     * The parsed record.playerConfig: pl, pr, sp, subtitle_track and audio_track are read here,
     * and updatePlayerConfig writes the object back as text.
     */
    public JSONObject playerConfig;
    /**
     * The history row of the current video, looked up in play by source key and video id.
     */
    public VodRecord record;
    public View controlsPanel;
    public View infoPanel;
    public View actionPanel;
    /**
     * Only its emptiness is read here, in onError.
     */
    public final Queue<String> pendingQueue = new LinkedList<>();
    public final Map<String, HashMap<String, String>> pendingMap = new HashMap<>();
    /**
     * The URL and headers last given to playUrl, kept so replay can start them again.
     */
    public String url;
    public HashMap<String, String> headers;
    public SiteViewModel sourceViewModel;
    /** The URL that the parse is working on. */
    public String parseSource;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base class's context is set first, since the views below are built from it.
        context = requireContext();
        videoView = new VodVideoView(context);
        controller = new VodController(context);
        // The fragment is both the controller's listener and its control listener.
        controller.listener = this;
        controller.controlListener = this;
        sourceViewModel = new ViewModelProvider(this).get(SiteViewModel.class);
        // Spider answers are observed with the fragment as lifecycle owner, so they arrive only
        // while it is active.
        sourceViewModel.playResult.observe(this, this::onPlayResult);
        controlsPanel = controller.findViewById(R.id.controls_panel);
        infoPanel = controller.findViewById(R.id.info_panel);
        actionPanel = controller.findViewById(R.id.action_panel);
        controller.title.setOnLongClickListener(new PlayUrlLongClickListener(this));
        videoView.setVideoController(controller);
        videoView.setProgressManager(new TimedCacheStore(this));
        videoView.addOnStateChangeListener(new BaseVideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                onPlayState(playState);
            }
        });
        // Paired with the unregister in onDestroy, so the bus does not keep a destroyed fragment.
        EventBus.getDefault().register(this);
        // The first play starts as soon as the fragment is created, before onCreateView.
        play();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The video view built in onCreate is the fragment's whole content.
        return videoView;
    }

    /** Keeps the position reached, with the player config, in the video's history record. */
    @Override
    public void onPause() {
        super.onPause();
        // record was set by the play call in onCreate, so it is never null here.
        record.position = videoView.getCurrentPosition();
        updatePlayerConfig();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // release stops the engine; the subtitle engine is destroyed separately on the next line.
        videoView.release();
        controller.subtitleView.subtitleEngine.destroy();
    }

    /** The episode chooser picked an episode. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VodInfoHolder holder) {
        // The event's vodInfo replaces App's, since play always reads App's vodInfo.
        App.getInstance().vodInfo = holder.vodInfo;
        play();
    }

    /** Plays App's vodInfo at its line and episode, with the video's player config. */
    public void play() {
        // record is null only on the first play, called from onCreate.
        if (record != null) {
            // the last play's config is kept; its external subtitle ends
            updatePlayerConfig();
            controller.subtitleView.subtitleEngine.destroy();
            controller.subtitleView.initSubtitle();
        }
        // Cleared so that onPlayState's short-video check applies only once this play has gone
        // through a parse.
        parseSource = null;
        vodInfo = App.getInstance().vodInfo;
        // The episodes of the current line; playIndex must be a valid index into this list.
        List<VodInfo.VodSeries> series = vodInfo.seriesMap.get(vodInfo.playFlag);
        for (int i = 0; i < series.size(); i++) {
            // Exactly one episode, the one at playIndex, ends up marked selected.
            series.get(i).selected = i == vodInfo.playIndex;
        }
        VodRecordDao dao = AppDatabase.getInstance().getDao();
        // A found record keeps its saved config and position; a new one starts from the default
        // config string.
        record = dao.findByKey(vodInfo.sourceKey, vodInfo.id);
        if (record == null) {
            record = new VodRecord();
            record.sourceKey = vodInfo.sourceKey;
            record.vodId = vodInfo.id;
            record.playerConfig = getString(R.string.player_config_default);
        }
        record.name = vodInfo.name;
        // The position restarts at 0 only when the line or episode name differs from the record's,
        // so replaying the same episode resumes where it stopped.
        if (!vodInfo.playFlag.equals(record.playFlag) || !series.get(vodInfo.playIndex).name.equals(record.playNote)) {
            record.position = 0;
        }
        record.playFlag = vodInfo.playFlag;
        record.playNote = series.get(vodInfo.playIndex).name;
        record.updateTime = System.currentTimeMillis();
        // The row id returned by insert, cast to int, goes to both the record and the base class's
        // recordId.
        record.id = recordId = (int) dao.insert(record);
        // Runs after the insert, so the refreshed record, carrying the newest updateTime, is
        // counted among those kept.
        dao.deleteOldest(VodRecord.LIMIT);
        try {
            // The same object becomes the base class's extra; a record whose config cannot be
            // parsed stops play with an IllegalStateException.
            playerConfig = extra = new JSONObject(record.playerConfig);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        controller.setPlayerConfig(playerConfig);
        controller.title.setText(vodInfo.name + " " + series.get(vodInfo.playIndex).name);
        SourceBean site = SourceConfig.get().getSource(vodInfo.sourceKey);
        // Type 3 sites ask the spider, whose answer returns through onPlayResult; lines among the
        // VIP parse flags go through the default parse; anything else plays directly without
        // headers.
        if (site != null && site.getType() == 3) {
            sourceViewModel.getPlay(site.getKey(), vodInfo.playFlag, vodInfo.getPlayUrl());
        } else if (SourceConfig.get().getVipParseFlags().contains(vodInfo.playFlag)) {
            parse(SourceConfig.get().defaultParse, vodInfo.getPlayUrl());
        } else {
            playUrl(vodInfo.getPlayUrl(), null);
        }
    }

    /** The spider's answer: its url, played with its header, or sent through the parse when parse is 1. */
    public void onPlayResult(String answer) {
        try {
            JSONObject result = new JSONObject(answer);
            // optInt gives 0 when parse is missing, so only an explicit 1 sends the url through
            // the default parse.
            if (result.optInt("parse") == 1) {
                parse(SourceConfig.get().defaultParse, result.getString("url"));
                return;
            }
            // A missing header yields an empty object and so an empty header map.
            JSONObject header = new JSONObject(result.optString("header", "{}"));
            HashMap<String, String> headers = new HashMap<>();
            for (Iterator<String> it = header.keys(); it.hasNext(); ) {
                String name = it.next();
                headers.put(name, header.getString(name));
            }
            playUrl(result.getString("url"), headers);
        } catch (Exception e) {
            setTip(getString(R.string.play_error), false, true);
        }
    }

    /**
     * Sends a URL through a parse: a JSON parse API (type 1) answers the real URL, which
     * ParseDownloadCallback hands to loadUrl; a web parse's page loads in the screen's web view, which
     * plays the first media URL that the page requests. Without parses the URL plays as it is.
     */
    public void parse(ParseBean parseBean, String url) {
        // Stored first, so changeParse can retry the same URL with another parse and onPlayState
        // can tell a parsed video from its source URL.
        parseSource = url;
        if (parseBean == null) {
            playUrl(url, null);
            return;
        }
        setTip(getString(R.string.play_parsing, parseBean.getName()), true, false);
        if (parseBean.type == 1) {
            // The source URL is appended to the parse's address as it stands, without encoding.
            new GetRequestBuilder<String>(parseBean.getUrl() + url).tag("parse")
                    .execute(new ParseDownloadCallback(vodInfo.sourceKey, vodInfo.playFlag, this, context, vodInfo.name));
        } else {
            ((PlayActivity) requireActivity()).loadPlayer(parseBean.getUrl() + url);
        }
    }

    /** The parse chosen in the controller works on the same URL. */
    @Override
    public void changeParse(ParseBean parseBean) {
        parse(parseBean, parseSource);
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    /** A parse's answer plays. */
    @Override
    public void loadUrl(Context context, String key, String url) {
        playUrl(url, null);
    }

    /** Plays a URL with its headers on the config's engine and render mode. */
    public void playUrl(String url, HashMap<String, String> headers) {
        this.url = url;
        this.headers = headers;
        // The previous video's track info is cleared before the new one loads.
        TrackSelectionHelper.trackInfo = null;
        // Released before the factories change, so this start builds a fresh engine and render
        // view from them.
        videoView.release();
        // pl chooses the engine by number, 0 when missing.
        videoView.setPlayerFactory(PlayerNames.getFactory(playerConfig.optInt("pl")));
        // pr of 0, or missing, uses a texture view; any other value uses a surface view.
        videoView.setRenderViewFactory(playerConfig.optInt("pr") == 0 ? TextureRenderViewFactory.create() : new RenderBackendFactory() {
            @Override
            public RenderView createBackend(Context context) {
                return new SurfaceRenderView(context);
            }
        });
        videoView.setUrl(url, headers);
        // after a restart the progress store is empty: the record's position of this episode resumes
        if (CacheMemoryUtils.getInstance().get(HashUtil.hash(url)) == null) {
            // Keyed by a hash of the URL; an entry already in memory from an earlier play of this
            // URL in this process takes precedence over the record's position.
            CacheMemoryUtils.getInstance().put(HashUtil.hash(url), record.position);
        }
        videoView.start();
    }

    /**
     * Pending URLs go through the same path as any other URL.
     */
    public void playPending(String url, HashMap<String, String> headers) {
        playUrl(url, headers);
    }

    /** Plays the same URL again (on a changed engine or render mode); the progress store keeps the position. */
    public void replay(boolean resetPosition) {
        playUrl(url, headers);
    }

    /**
     * The more functions' audio or subtitle chooser: lists the media3 engine's tracks of that kind;
     * the one chosen is selected and kept in the player config ("audio_track", "subtitle_track").
     * The subtitle chooser also takes an external subtitle's address.
     */
    public void chooseTrack(boolean audio) {
        BasePlayer player = videoView.getMediaPlayer();
        // Only the media3 engine lists tracks; on any other engine nothing opens.
        if (!(player instanceof ExoMediaPlayer)) {
            return;
        }
        // The dialog is built inside the callback, once loadTracks hands over the track list.
        TrackSelectionHelper.loadTracks((ExoMediaPlayer) player, trackList -> {
            List<TrackOption> tracks = audio ? trackList.getAudio() : trackList.getSubtitle();
            SelectDialog<TrackOption> dialog = new SelectDialog<>(context);
            dialog.getTitleView().setText(audio ? R.string.play_audio : R.string.play_subtitle);
            // Stays -1 when no track is selected; with several selected the last wins, so flags
            // false, true, false give 1.
            int selected = -1;
            for (int i = 0; i < tracks.size(); i++) {
                selected = tracks.get(i).selected ? i : selected;
            }
            dialog.setAdapter(audio ? new AudioTrackSelectListener(this, tracks, player, dialog)
                    : new SubtitleTrackSelectListener(this, tracks, player, dialog), new IndexDiffCallback(dialog), tracks, selected);
            // Every close of the dialog saves the config, whether or not a track was chosen.
            dialog.setOnDismissListener(d -> updatePlayerConfig());
            if (!audio) {
                // an external subtitle: its address (http or a file path) goes to the engine and shows in the subtitle view
                EditText input = dialog.findViewById(R.id.input);
                input.setVisibility(View.VISIBLE);
                input.setOnEditorActionListener((v, action, event) -> {
                    String address = v.getText().toString().trim();
                    SubtitleLoader.loadSubtitle(address, player, "");
                    // Marks the view as showing an external subtitle.
                    controller.subtitleView.isInternal = false;
                    // A set cache key makes PlayTrackListener ignore the engine's internal cues
                    // from now on.
                    controller.subtitleView.subtitleEngine.setPlaySubtitleCacheKey(address);
                    controller.subtitleView.subtitleEngine.setSubtitleSource(player);
                    controller.subtitleView.subtitleEngine.setSubtitlePath(address);
                    dialog.dismiss();
                    // Returning true consumes the editor action.
                    return true;
                });
            }
            dialog.show();
        });
    }

    /** Keeps the player config in the video's history record. */
    public void updatePlayerConfig() {
        record.playerConfig = playerConfig.toString();
        // Written with insert, as play also does when handed an existing record.
        AppDatabase.getInstance().getDao().insert(record);
    }

    /** The skip times changed. */
    public void notifyChanged() {
        updatePlayerConfig();
    }

    public void playNext() {
        // At the last episode only a message shows and playIndex stays; with 10 episodes, index 9
        // is the last.
        if (vodInfo.playIndex + 1 >= vodInfo.seriesMap.get(vodInfo.playFlag).size()) {
            new ShowMessageTask(this, true, getString(R.string.play_last_episode)).run();
            return;
        }
        vodInfo.playIndex++;
        play();
    }

    public void playPrevious() {
        // At index 0 only a message shows and playIndex stays.
        if (vodInfo.playIndex <= 0) {
            new ShowMessageTask(this, true, getString(R.string.play_first_episode)).run();
            return;
        }
        vodInfo.playIndex--;
        play();
    }

    public void onPlayState(int playState) {
        if (playState == VideoView.STATE_PREPARED) {
            long duration = videoView.getDuration();
            // All must hold: the URL came from a parse (parseSource set and not the URL played),
            // the duration is above 0 and below 120000, and forbid_2min_video is on, its default.
            // A duration of 90000 stops playback; an unknown 0 does not.
            if (parseSource != null && !parseSource.equals(url) && duration > 0 && duration < 120000 && CacheSettings.getBoolean("forbid_2min_video", true)) {
                // a parsed video under 2 minutes is no episode: a web parse takes its next media request, a JSON parse fails
                videoView.release();
                if (SourceConfig.get().defaultParse.type == 1) {
                    ToastUtils.make().setGravity(17, 0, 0).show("解析失败，无法下载");
                }
                ((PlayActivity) requireActivity()).sniffed = false;
                return;
            }
            // Speed defaults to 1 and is set only when the config asks for a different value.
            if (playerConfig.optDouble("sp", 1) != 1) {
                videoView.setSpeed((float) playerConfig.optDouble("sp", 1));
            }
            BasePlayer player = videoView.getMediaPlayer();
            // an external subtitle path given to the engine shows its cues at this player's position
            controller.subtitleView.subtitleEngine.setSubtitleSource(player);
            // Saved subtitle and audio choices are restored only on the media3 engine when the
            // stream has a text track, with subtitle_track defaulting to 0 and audio_track to -1.
            if (player instanceof ExoMediaPlayer && ((ExoMediaPlayer) player).getCurrentTracks().containsType(C.TRACK_TYPE_TEXT)) {
                PlayActivity activity = (PlayActivity) requireActivity();
                activity.subtitleIndex = playerConfig.optInt("subtitle_track", 0);
                activity.audioIndex = playerConfig.optInt("audio_track", -1);
                TrackSelectionHelper.loadTracks((ExoMediaPlayer) player, new SubtitleTrackCallback(activity, player));
            }
        } else if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
            // Completion moves to the next episode, or shows the last-episode message.
            playNext();
        } else if (playState == VideoView.STATE_ERROR) {
            onError();
        }
    }

    /** A failing URL: the next pending one plays, else the next line when auto line switch is on, else the error shows. */
    public void onError() {
        if (!pendingQueue.isEmpty() || !CacheSettings.getBoolean("isAutoChangeSource", false)) {
            handler.post(new MessageReportTask(this, false, getString(R.string.play_error)));
            return;
        }
        // The switch starts from the current line's index among seriesFlags; with no match it
        // keeps SwitchLineAction's own index.
        SwitchLineAction switchLine = new SwitchLineAction();
        for (int i = 0; i < vodInfo.seriesFlags.size(); i++) {
            if (vodInfo.seriesFlags.get(i).name.equals(vodInfo.playFlag)) {
                switchLine.index = i;
            }
        }
        switchLine.collect(result -> {
            // Any non-zero code only reports the play error.
            if (result.code != 0) {
                handler.post(new MessageReportTask(this, false, getString(R.string.play_error)));
                return Unit.INSTANCE;
            }
            new ShowMessageTask(this, true, result.message).run();
            // The new line's name becomes playFlag.
            vodInfo.playFlag = ((LineSwitchResult) result.data).flag.name;
            // playIndex is clamped to the new line's last episode: index 12 on a line of 8
            // episodes becomes 7.
            vodInfo.playIndex = Math.min(vodInfo.playIndex, vodInfo.seriesMap.get(vodInfo.playFlag).size() - 1);
            play();
            // Unit.INSTANCE is the Kotlin unit value the collect callback returns.
            return Unit.INSTANCE;
        });
    }

    @Override
    public void setTip(String message, boolean loading, boolean error) {
        // Tips go straight to the controller.
        controller.setTip(message, loading, error);
    }
}
