/*
 * Drives the vod player's overlay. initView binds the views, click handlers and parse list, and
 * setMediaPlayer stores the library's ControlWrapper in player. setPlayerConfig keeps the JSON
 * settings, whose keys "pl", "pr", "sp" and "et" are read and written by the labels, engine
 * switch, speed dialog and end skip. Playback events arrive through onPlayStateChanged and
 * setProgress, user actions through handleClick and invoke, and most actions end in a call on
 * listener. setPlayerConfig must run before any label update, since those read mPlayerConfig.
 */
package com.github.tvbox.osc.player.controller;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.subtitle.widget.SimpleSubtitleView;
import com.github.tvbox.osc.ui.view.ChoosePlayPopUp;
import com.github.tvbox.osc.ui.view.PlayerMoreFucPop;
import com.lorretec.BottomDialog;
import kotlin.Unit;
import com.lorretec.CircleProgressView;
import com.lorretec.HideControlsRunnable;
import com.lorretec.ItemActionHandler;
import com.lorretec.ParseAdapter;
import com.lorretec.ParseItemClickListener;
import com.lorretec.PlayTrackListener;
import com.lorretec.PlayerFragment;
import com.lorretec.PlayerNames;
import com.lorretec.PlayerToggleListener;
import com.lorretec.SelectDialog;
import com.lorretec.SourceConfig;
import com.lorretec.SkipTimeDialog;
import com.lorretec.DoubleSelectCallback;
import com.lorretec.VodControlListener;
import com.lorretec.VodControllerClickListener;
import com.mygithub.TVPlayer5010_2.osdY2.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import xyz.doikki.videoplayer.controller.BaseVideoController;
import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.MediaPlayerControl;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * The player screen's controller over the video view: title and messages on top, play/pause, seek
 * bar and previous/next episode below, and the engine, render mode, episodes and more functions.
 * A tap on the screen shows or hides the controls; the ending is skipped "et" seconds before the end.
 */
public class VodController extends BaseVideoController implements View.OnClickListener, SeekBar.OnSeekBarChangeListener,
        ItemActionHandler {
    /**
     * Supplies the panels and the episode actions; it has to be set before the first click or
     * playback event reaches this controller.
     */
    public PlayerFragment listener;
    /** Hears the choice of another parse. */
    public VodControlListener controlListener;
    /**
     * Held by reference, so putConfig writes into the very object the caller passed.
     * listener.updatePlayerConfig is called after each change.
     */
    public JSONObject mPlayerConfig;
    /** The render mode "pr": 0 TextureView, 1 SurfaceView. */
    public int mPlayerScale;
    /**
     * Null until setMediaPlayer runs.
     */
    public ControlWrapper player;
    public View clickTarget = this;
    /** The more-functions popup while it is open. */
    public BasePopupWindow morePopup;
    public TextView title;
    public TextView tip;
    public TextView curTime;
    public TextView totalTime;
    public TextView playerName;
    public TextView renderName;
    public SeekBar seekBar;
    public CircleProgressView loading;
    /** The config's parses; a click makes one the default and parses the episode with it. */
    public ParseAdapter parseAdapter;
    /** Shows the subtitles: the internal track's cues (subtitleHelper) or an external file's. */
    public SimpleSubtitleView subtitleView;
    public PlayTrackListener subtitleHelper;
    /** The controls the track choosers open from, hidden once a track is chosen. */
    public VodController settingsPanel = this;

    public VodController(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.player_vod_control_view;
    }

    @Override
    protected void initView() {
        super.initView();
        title = findViewById(R.id.play_title);
        tip = findViewById(R.id.play_tip);
        curTime = findViewById(R.id.play_cur_time);
        totalTime = findViewById(R.id.play_total_time);
        playerName = findViewById(R.id.play_player);
        renderName = findViewById(R.id.play_render);
        seekBar = findViewById(R.id.seek_bar);
        subtitleView = findViewById(R.id.subtitle_view);
        seekBar.setOnSeekBarChangeListener(this);
        // One listener for the six buttons; handleClick tells them apart by id.
        for (int id : new int[]{R.id.play_pause, R.id.play_pre, R.id.play_next, R.id.play_player, R.id.play_episodes, R.id.play_more}) {
            findViewById(id).setOnClickListener(this);
        }
        // The render label has its own listener instead of going through handleClick.
        renderName.setOnClickListener(new PlayerToggleListener(this));
        // Created in code and added to info_panel, not inflated from the layout.
        loading = new CircleProgressView(getContext());
        ((ViewGroup) findViewById(R.id.info_panel)).addView(loading);
        // Clicks on the controller itself go to VodControllerClickListener. handleClick's view ==
        // this branch shows or hides the controls.
        setOnClickListener(new VodControllerClickListener(this));
        RecyclerView parseList = findViewById(R.id.play_parse_list);
        parseList.setLayoutManager(new LinearLayoutManager(getContext()));
        parseAdapter = new ParseAdapter();
        parseAdapter.setOnItemClickListener(new ParseItemClickListener(this, parseAdapter));
        // Filled once, here, from the config's parse list.
        parseAdapter.setNewData(SourceConfig.get().parseBeanList);
        parseList.setAdapter(parseAdapter);
    }

    /** Closes the controls (the parse list among them). */
    public void hideBottom() {
        hide();
    }

    @Override
    public void setMediaPlayer(MediaPlayerControl mediaPlayer) {
        super.setMediaPlayer(mediaPlayer);
        // Must come after the super call, which sets mControlWrapper.
        player = mControlWrapper;
    }

    public void setPlayerConfig(JSONObject playerConfig) {
        mPlayerConfig = playerConfig;
        // optInt yields 0 when "pr" is absent.
        mPlayerScale = playerConfig.optInt("pr");
        updatePlayerConfigView();
    }

    public void updatePlayerConfigView() {
        // A missing "pl" reads as 0.
        playerName.setText(PlayerNames.getName(mPlayerConfig.optInt("pl")));
        // mPlayerScale indexes the play_render array, so it must lie within that array's length.
        renderName.setText(getResources().getStringArray(R.array.play_render)[mPlayerScale]);
    }

    /**
     * updateUi and updateLayout both only refresh the engine and render labels.
     */
    public void updateUi() {
        updatePlayerConfigView();
    }

    public void updateLayout() {
        updatePlayerConfigView();
    }

    @Override
    public void onClick(View view) {
        handleClick(view);
    }

    public void handleClick(View view) {
        int id = view.getId();
        // A tap on the background toggles the controls.
        if (view == this) {
            if (isShowing()) {
                hide();
            } else {
                show();
            }
        } else if (id == R.id.play_pause) {
            togglePlay();
        } else if (id == R.id.play_pre) {
            listener.playPrevious();
        } else if (id == R.id.play_next) {
            listener.playNext();
        } else if (id == R.id.play_episodes) {
            new ChoosePlayPopUp(getContext(), listener.vodInfo).showPopupWindow();
        } else if (id == R.id.play_more) {
            morePopup = new PlayerMoreFucPop(mActivity, this);
            morePopup.showPopupWindow();
        } else if (id == R.id.play_player) {
            // Cycles the engine index through 0 to 3, so 3 becomes (3 + 1) % 4 = 0. The config is
            // written first, then the label, then listener.updatePlayerConfig, then
            // listener.replay(false).
            putConfig("pl", (mPlayerConfig.optInt("pl") + 1) % 4);
            updatePlayerConfigView();
            listener.updatePlayerConfig();
            listener.replay(false);
        }
    }

    /** The more-functions popup's speed, skip-time, track and subtitle-setting items. */
    @Override
    public Unit invoke(TextView view) {
        if (view.getId() == R.id.more_speed) {
            List<Double> speeds = new ArrayList<>();
            // 0.25 is exact in binary, so the sum never drifts. The loop yields eleven speeds from
            // 0.5 to 3.0, both ends included.
            for (double speed = 0.5; speed <= 3; speed += 0.25) {
                speeds.add(speed);
            }
            SelectDialog<Double> dialog = new SelectDialog<>(getContext());
            dialog.getTitleView().setText(R.string.play_speed_title);
            // A pick stores "sp", applies it to the player as a float, tells listener and shows
            // the value on the menu item.
            dialog.setAdapter(new DoubleSelectCallback(dialog, speed -> {
                putConfig("sp", speed);
                player.setSpeed(speed.floatValue());
                listener.updatePlayerConfig();
                view.setText(getContext().getString(R.string.play_speed, speed));
                return Unit.INSTANCE;
            }), new DiffUtil.ItemCallback<Double>() {
                @Override
                public boolean areItemsTheSame(@NonNull Double oldItem, @NonNull Double newItem) {
                    return oldItem.equals(newItem);
                }

                @Override
                public boolean areContentsTheSame(@NonNull Double oldItem, @NonNull Double newItem) {
                    return oldItem.equals(newItem);
                }
            }, speeds, speeds.indexOf(mPlayerConfig.optDouble("sp", 1)));
            dialog.show();
        } else if (view.getId() == R.id.more_skip) {
            // The dialog gets the config object itself and this controller.
            new SkipTimeDialog(getContext(), mPlayerConfig, this).show();
        } else if (view.getId() == R.id.more_audio || view.getId() == R.id.more_subtitle) {
            // true asks for the audio track, false for the subtitle.
            listener.chooseTrack(view.getId() == R.id.more_audio);
        } else if (view.getId() == R.id.more_subtitle_setting) {
            new BottomDialog(getContext(), subtitleView).show();
        }
        return Unit.INSTANCE;
    }

    /**
     * JSONObject.put throws for a null key or a non-finite number. In that case the stack trace
     * prints and the config keeps its old value.
     */
    public void putConfig(String key, Object value) {
        try {
            mPlayerConfig.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setTip(String message, boolean isLoading, boolean error) {
        tip.setText(message);
        tip.setTextColor(error ? Color.RED : Color.WHITE);
        // A null message hides the tip; an error message shows in red.
        tip.setVisibility(message == null ? GONE : VISIBLE);
        loading.setVisibility(isLoading ? VISIBLE : GONE);
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible, Animation anim) {
        if (isVisible) {
            // Showing makes the listener's three panels visible. Hiding runs HideControlsRunnable
            // at once rather than posting it.
            listener.controlsPanel.setVisibility(VISIBLE);
            listener.infoPanel.setVisibility(VISIBLE);
            listener.actionPanel.setVisibility(VISIBLE);
        } else {
            new HideControlsRunnable(listener).run();
        }
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        // While preparing or buffering, the spinner shows the buffered percentage and any tip is
        // cleared.
        if (playState == VideoView.STATE_PREPARING || playState == VideoView.STATE_BUFFERING) {
            loading.onValue(player.getBufferedPercentage());
            setTip(null, true, false);
        } else if (playState == VideoView.STATE_PLAYING) {
            setTip(null, false, false);
            // startProgress is what brings the setProgress calls below.
            startProgress();
        }
    }

    @Override
    protected void setProgress(int duration, int position) {
        seekBar.setMax(duration);
        seekBar.setProgress(position);
        curTime.setText(PlayerUtils.stringForTime(position));
        totalTime.setText(PlayerUtils.stringForTime(duration));
        int et = mPlayerConfig.optInt("et");
        // Times are in milliseconds, hence et * 1000. With et 90 and a duration of 2,700,000,
        // position 2,610,000 reaches 2,700,000 and triggers the skip. An et of 0, or a duration of
        // 0, never does.
        if (et > 0 && duration > 0 && position + et * 1000 >= duration) {
            // Stopping progress first keeps the next tick from calling playNext a second time.
            stopProgress();
            listener.playNext();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeks only when the drag ends. onProgressChanged does nothing, so dragging does not seek
        // while it moves.
        player.seekTo(seekBar.getProgress());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }
}
