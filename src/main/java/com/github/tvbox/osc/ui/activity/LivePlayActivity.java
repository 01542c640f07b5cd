/*
 * Runs live TV. refreshLive fetches the live source's text, the view model parses it and posts the
 * groups to liveData, and showChannelGroups fills the group list and starts the first open group.
 * Playing runs selectChannelGroup, then playChannel, then viewModel.loadLiveChannel, whose
 * liveResult or extResult reaches play; play restarts the video view and the 10 s watchdog.
 * currentGroupIndex, currentChannelIndex and currentChannel hold what is playing, and keys,
 * settings and the watchdog all share them; the channel list on screen may show another group.
 * Runnables posted on one handler hide the two panels.
 */
package com.github.tvbox.osc.ui.activity;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.bean.Epginfo;
import com.github.tvbox.osc.bean.LiveChannelGroup;
import com.github.tvbox.osc.bean.LiveChannelItem;
import com.github.tvbox.osc.bean.LiveSettingItem;
import com.github.tvbox.osc.bean.LiveSourceBean;
import com.github.tvbox.osc.player.controller.LiveFloatController;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorretec.AutoHideScrollListener;
import com.lorretec.CacheMode;
import com.lorretec.CacheSettings;
import com.lorretec.EpgListAdapter;
import com.lorretec.GetRequestBuilder;
import com.lorretec.HttpCallback;
import com.lorretec.LiveSettingItemListener;
import com.lorretec.LiveGroupListListener;
import com.lorretec.LiveChannelGroupAdapter;
import com.lorretec.LiveChannelItemAdapter;
import com.lorretec.LiveChannelViewModel;
import com.lorretec.LiveCollectClickListener;
import com.lorretec.LiveItemClickListener;
import com.lorretec.LivePasswordDialog;
import com.lorretec.LiveSettingClickListener;
import com.lorretec.LivePlayTypeSelectListener;
import com.lorretec.PlayerNames;
import com.lorretec.LiveChannelListScrollListener;
import com.lorretec.LiveSettingsScrollListener;
import com.lorretec.LiveRefreshTask;
import com.lorretec.LiveSettingAdapter;
import com.lorretec.LiveSettingGroupAdapter;
import com.lorretec.PlayPauseKeyListener;
import com.lorretec.LiveSourceDialog;
import com.lorretec.ResponseData;
import com.lorretec.SourceConfig;
import com.mygithub.TVPlayer5010_2.osdY2.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Live TV: loads the current live source (live_source_url_current, else the config's first), shows
 * its channel groups and channels, plays the chosen channel and its programme guide. Left opens the
 * channel lists, right or menu the settings (the channel's source, refresh, the live-source
 * manager), up and down change channel, OK pauses. The lists hide after 5 s without use.
 */
public class LivePlayActivity extends BaseActivity {
    public Context context;
    public VideoView videoView;
    /** playType: the settings group open now; group 2 is the player choice. */
    public final LiveConfig liveConfig = new LiveConfig();
    public LiveFloatController controller;
    public LiveChannelViewModel viewModel;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Same object as handler, so removeCallbacks on either one clears runnables posted through the
     * other.
     */
    public final Handler mHandler = handler;
    /** The channel lists (groups, channels, programmes). */
    public View groupListView;
    public View settingsView;
    public final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            groupListView.setVisibility(View.GONE);
        }
    };
    public final Runnable settingsTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            settingsView.setVisibility(View.GONE);
        }
    };
    /**
     * Same runnable as settingsTimeoutRunnable, so both names hide the settings panel.
     */
    public final Runnable hideListRunnable = settingsTimeoutRunnable;
    /** A channel that has not started within 10 s goes on to its next source. */
    public final CountDownTimer countDownTimer = new CountDownTimer(10000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // Skipped while playing, with nothing chosen, or for a single-source channel. Loading
            // the next source ends in play, which restarts this timer, so sources keep rotating
            // every 10 s until one plays.
            if (!videoView.isPlaying() && currentChannel != null && currentChannel.getSourceNum() > 1) {
                currentChannel.nextSource();
                viewModel.loadLiveChannel(currentChannel);
            }
        }
    };
    public final LiveChannelGroupAdapter channelGroupAdapter = new LiveChannelGroupAdapter();
    /**
     * Same adapter under a second name; the same holds for channelAdapter and channelGroups below.
     */
    public final LiveChannelGroupAdapter groupAdapter = channelGroupAdapter;
    public final LiveChannelItemAdapter liveChannelItemAdapter = new LiveChannelItemAdapter();
    public final LiveChannelItemAdapter channelAdapter = liveChannelItemAdapter;
    public final LiveSettingGroupAdapter liveSettingGroupAdapter = new LiveSettingGroupAdapter();
    public final LiveSettingAdapter liveSettingAdapter = new LiveSettingAdapter();
    public final EpgListAdapter epgListAdapter = new EpgListAdapter();
    /** The groups of the source, the favourites first. */
    public final List<LiveChannelGroup> liveChannelGroupList = new ArrayList<>();
    public final List<LiveChannelGroup> channelGroups = liveChannelGroupList;
    /**
     * Indices of groups whose password counts as entered; isPasswordRequired consults it.
     */
    public final HashSet<Integer> unlockedGroups = new HashSet<>();
    public String inputPassword;
    /**
     * True while group 0, the favourites, is the one shown.
     */
    public boolean collectGroupSelected;
    /**
     * Both stay -1 until something plays; playNext and the settings rely on them.
     */
    public int currentGroupIndex = -1;
    public int currentChannelIndex = -1;
    public LiveChannelItem currentChannel;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_live_play;
    }

    @Override
    protected void init() {
        context = this;
        videoView = findViewById(R.id.mVideoView);
        controller = new LiveFloatController(this);
        videoView.setVideoController(controller);
        // Keys that reach the video view itself go to PlayPauseKeyListener.
        videoView.setOnKeyListener(new PlayPauseKeyListener(this));
        groupListView = findViewById(R.id.llChannelList);
        settingsView = findViewById(R.id.llSettings);

        TvRecyclerView groupView = list(R.id.mGroupGridView, channelGroupAdapter);
        groupView.setOnItemListener(new LiveGroupListListener(this));
        groupView.addOnScrollListener(new LiveChannelListScrollListener(this));
        TvRecyclerView channelView = list(R.id.mChannelGridView, liveChannelItemAdapter);
        liveChannelItemAdapter.setOnItemClickListener(new LiveItemClickListener(this));
        liveChannelItemAdapter.setOnItemChildClickListener(new LiveCollectClickListener(this));
        channelView.addOnScrollListener(new AutoHideScrollListener(this));
        // The guide list gets no listeners; only loadEpg fills it.
        list(R.id.mEpgListView, epgListAdapter);

        TvRecyclerView settingGroupView = list(R.id.mSettingGroupView, liveSettingGroupAdapter);
        // Selecting and clicking a settings group both switch the item list, so moving focus alone
        // changes what the item column shows.
        settingGroupView.setOnItemListener(new TvRecyclerView.OnItemListener() {
            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                showSettingGroup(position);
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                showSettingGroup(position);
            }
        });
        settingGroupView.addOnScrollListener(new LiveSettingsScrollListener(this));
        TvRecyclerView settingItemView = list(R.id.mSettingItemView, liveSettingAdapter);
        settingItemView.setOnItemListener(new LiveSettingItemListener(this));
        liveSettingAdapter.setOnItemClickListener(new LiveSettingClickListener(this));
        settingItemView.addOnScrollListener(new LiveSettingsScrollListener(this));
        // -1 leaves no settings group marked at first.
        liveSettingGroupAdapter.setNewData(settingItems(getResources().getStringArray(R.array.live_setting_groups), -1));

        viewModel = new ViewModelProvider(this).get(LiveChannelViewModel.class);
        // Both liveResult and extResult go to play, so whichever the view model posts last is what
        // plays.
        viewModel.liveData.observe(this, this::showChannelGroups);
        viewModel.liveResult.observe(this, this::play);
        viewModel.extResult.observe(this, this::play);
        refreshLive();
    }

    /**
     * Generic so callers get the concrete view type back; V is inferred from the assignment, and a
     * view that is not a V fails with ClassCastException there. The lists are laid out vertically.
     */
    private <A extends RecyclerView.Adapter<?>, V extends RecyclerView> V list(int id, A adapter) {
        V view = findViewById(id);
        view.setLayoutManager(new LinearLayoutManager(this));
        view.setAdapter(adapter);
        return view;
    }

    /**
     * Each item's index and selected flag come from the list's running size, so item i has index
     * i. Worked: names {A, B, C} with selected 1 marks only B; -1 marks none.
     */
    private static List<LiveSettingItem> settingItems(String[] names, int selected) {
        List<LiveSettingItem> items = new ArrayList<>();
        for (String name : names) {
            LiveSettingItem item = new LiveSettingItem();
            item.setItemIndex(items.size());
            item.setItemName(name);
            item.setItemSelected(items.size() == selected);
            items.add(item);
        }
        return items;
    }

    /** Loads the current live source, else the config's first; its list stays cached under its URL. */
    public void refreshLive() {
        LiveSourceBean source = CacheSettings.getObject("live_source_url_current", LiveSourceBean.class);
        if (source == null && !SourceConfig.get().liveSourceBeanList.isEmpty()) {
            source = SourceConfig.get().liveSourceBeanList.get(0);
        }
        if (source == null) {
            Toast.makeText(this, R.string.live_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // A fresh answer and a cached answer are handled alike. Both go to the view model's
        // parser, whose groups come back through liveData to showChannelGroups.
        new GetRequestBuilder<String>(source.getSourceUrl()).cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .cacheKey(source.getSourceUrl()).cacheTime(-1).execute(new HttpCallback() {
                    @Override
                    public void onSuccess(ResponseData<String> response) {
                        viewModel.submitStringTask(response);
                    }

                    @Override
                    public void onCacheSuccess(ResponseData<String> response) {
                        viewModel.submitStringTask(response);
                    }

                    @Override
                    public void onError(ResponseData<String> response) {
                        Toast.makeText(context, R.string.live_empty, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /** The parsed groups: favourites are starred; the first open group with channels plays unless a channel plays already. */
    public void showChannelGroups(List<LiveChannelGroup> groups) {
        liveChannelGroupList.clear();
        liveChannelGroupList.addAll(groups);
        // Expects at least one group, because index 0 is read as the favourites.
        List<LiveChannelItem> favourites = groups.get(0).getLiveChannels();
        int first = -1;
        // Walking from the last group down leaves first at the lowest qualifying index. Worked:
        // group 0 with no channels, group 1 locked, groups 2 and 3 open with channels give first =
        // 2.
        for (int i = groups.size() - 1; i >= 0; i--) {
            for (LiveChannelItem channel : groups.get(i).getLiveChannels()) {
                // Marks by contains, which relies on LiveChannelItem's equals; a favourite is
                // starred in every group it appears in, group 0 included.
                channel.isCollected = favourites.contains(channel);
            }
            if (!groups.get(i).getLiveChannels().isEmpty() && !isPasswordRequired(i)) {
                first = i;
            }
        }
        // The adapter gets a copy, so a later clear of liveChannelGroupList does not change its
        // rows.
        channelGroupAdapter.setNewData(new ArrayList<>(groups));
        if (first < 0) {
            Toast.makeText(this, R.string.live_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // When a reload comes while something plays, -1 refreshes the lists without switching
        // channel; the first time, channel 0 of that group plays.
        selectChannelGroup(first, false, currentChannel == null ? 0 : -1);
    }

    public List<LiveChannelItem> getChannel(int groupIndex) {
        return channelGroups.get(groupIndex).getLiveChannels();
    }

    /** Shows a group's channels (a locked one shows none) and plays one of them unless channelIndex is -1. */
    public void selectChannelGroup(int groupIndex, boolean focus, int channelIndex) {
        if (groupIndex < 0 || groupIndex >= channelGroups.size()) {
            return;
        }
        if (focus) {
            // Only focus-driven calls push the hide back to 5 s from now; removing first keeps a
            // single hide pending.
            handler.removeCallbacks(hideRunnable);
            handler.postDelayed(hideRunnable, 5000);
        }
        // A locked group shows an empty channel list and leaves the group list's selection as it
        // was.
        if (isPasswordRequired(groupIndex)) {
            liveChannelItemAdapter.setChannels(new ArrayList<>());
            return;
        }
        channelGroupAdapter.setSelectedIndex(groupIndex);
        collectGroupSelected = groupIndex == 0;
        liveChannelItemAdapter.setChannels(getChannel(groupIndex));
        // The playing channel is highlighted only when its own group is the one shown.
        if (groupIndex == currentGroupIndex) {
            liveChannelItemAdapter.setSelectedIndex(currentChannelIndex);
        }
        if (channelIndex >= 0) {
            playChannel(channelIndex, false, -1);
        }
    }

    /** Plays a channel of the list shown, on the given source when changeSource is set. */
    public void playChannel(int channelIndex, boolean changeSource, int sourceIndex) {
        // The index refers to the channel list now shown, not necessarily to the playing group.
        if (channelIndex < 0 || channelIndex >= liveChannelItemAdapter.data.size()) {
            return;
        }
        // The playing group becomes whatever the group list has selected, so this must follow
        // selectChannelGroup for the intended group.
        currentGroupIndex = channelGroupAdapter.selectedIndex;
        currentChannelIndex = channelIndex;
        currentChannel = liveChannelItemAdapter.data.get(channelIndex);
        if (changeSource) {
            currentChannel.setSourceIndex(sourceIndex);
        }
        liveChannelItemAdapter.setSelectedIndex(channelIndex);
        controller.showChannelInfo(currentChannel.getChannelNum() + " " + currentChannel.getChannelName());
        // The load goes through the view model and ends in play; the guide loads alongside it.
        viewModel.loadLiveChannel(currentChannel);
        loadEpg(currentChannel);
    }

    public void selectChannel(int channelIndex) {
        playChannel(channelIndex, false, -1);
    }

    public static void selectChannel(LivePlayActivity activity, int channelIndex) {
        activity.selectChannel(channelIndex);
    }

    /** The channel before or after the playing one in its group. */
    public void playNext(int step) {
        if (currentChannel != null) {
            int size = getChannel(currentGroupIndex).size();
            // Worked: with 10 channels, playing index 9 and step 1 give (9+1+10)%10 = 0, and index
            // 0 with step -1 gives 9. Adding size keeps the value non-negative for step -1. The
            // playing group is shown again first.
            selectChannelGroup(currentGroupIndex, false, (currentChannelIndex + step + size) % size);
        }
    }

    /** The address of the channel's source, resolved by the view model. */
    public void play(Object url) {
        if (url == null) {
            return;
        }
        videoView.release();
        // live_play_type defaults to 1 and is read on every play, so a new player choice applies
        // from the next start.
        videoView.setPlayerFactory(PlayerNames.getFactory(CacheSettings.getInt("live_play_type", 1)));
        videoView.setUrl(url.toString());
        videoView.start();
        // Restarting the watchdog on each play gives every source its own 10 s.
        countDownTimer.cancel();
        countDownTimer.start();
    }

    /**
     * The programme guide of the channel for today, from the config's EPG URL: {"epg_data":
     * [{"title", "start", "end"}]}, times as HH:mm; the programme on now is marked.
     */
    public void loadEpg(final LiveChannelItem channel) {
        // Clears the old guide at once, so another channel's programmes never show while the
        // request runs.
        epgListAdapter.setNewData(new ArrayList<>());
        String epgUrl = SourceConfig.get().epgUrl;
        if (TextUtils.isEmpty(epgUrl)) {
            return;
        }
        final Date today = new Date();
        // SimpleDateFormat here uses the device's default time zone and locale.
        final String date = new SimpleDateFormat("yyyy-MM-dd").format(today);
        // {name} and {date} in the URL are filled with the channel name and today's date.
        new GetRequestBuilder<String>(epgUrl.replace("{name}", channel.getChannelName()).replace("{date}", date)).execute(new HttpCallback() {
            @Override
            public void onSuccess(ResponseData<String> response) {
                // A reply for a channel that no longer plays is dropped, so quick channel changes
                // cannot show a stale guide.
                if (channel != currentChannel) {
                    return;
                }
                ArrayList<Epginfo> list = new ArrayList<>();
                try {
                    // A missing field or a wrong JSON shape throws a RuntimeException from Gson
                    // and leaves an empty guide rather than a partial one.
                    for (JsonElement element : JsonParser.parseString(response.body).getAsJsonObject().getAsJsonArray("epg_data")) {
                        JsonObject item = element.getAsJsonObject();
                        // list.size() before the add gives each entry its own position as its
                        // index.
                        list.add(new Epginfo(today, item.get("title").getAsString(), item.get("start").getAsString(), item.get("end").getAsString(), list.size()));
                    }
                } catch (RuntimeException e) {
                    list.clear();
                }
                epgListAdapter.setNewData(list);
                for (Epginfo info : list) {
                    // Compares against the time the request started. Every entry whose span
                    // contains it is selected, so with overlapping entries the last one wins.
                    if (!today.before(info.startdateTime) && !today.after(info.enddateTime)) {
                        epgListAdapter.setSelection(info.index, false, date);
                    }
                }
            }
        });
    }

    public boolean isPasswordRequired(int groupIndex) {
        // A password is needed only when the group has a non-empty one and its index is not in
        // unlockedGroups.
        return !TextUtils.isEmpty(channelGroups.get(groupIndex).getGroupPassword()) && !unlockedGroups.contains(groupIndex);
    }

    public void showPasswordDialog(int groupIndex, int channelIndex) {
        LivePasswordDialog dialog = new LivePasswordDialog(this);
        // Argument order matters: the group index becomes the listener's val$index and the channel
        // index its val$group.
        dialog.setOnListener(new LivePlayActivity$GroupPasswordListener(this, groupIndex, channelIndex));
        dialog.show();
    }

    public void unlockGroup(int groupIndex, int channelIndex) {
        // Plays only if the group's index is already in unlockedGroups, since selectChannelGroup
        // checks it again.
        selectChannelGroup(groupIndex, false, channelIndex);
    }

    /** The two "=="-separated parts of the trial's key file. */
    public String[] getGroupKeys() {
        StringBuilder text = new StringBuilder();
        // Lines are joined with no separator before the split; a read failure empties the text,
        // which splits into a one-element array.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getResources().openRawResource(R.raw.md52)))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                text.append(line);
            }
        } catch (IOException e) {
            text.setLength(0);
        }
        return text.toString().split("==");
    }

    public void showChannelList() {
        // Showing one panel hides the other, so at most one is visible; -1 refreshes the playing
        // group's channels without replaying.
        settingsView.setVisibility(View.GONE);
        groupListView.setVisibility(View.VISIBLE);
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, 5000);
        selectChannelGroup(currentGroupIndex, false, -1);
    }

    public void showSettings() {
        groupListView.setVisibility(View.GONE);
        settingsView.setVisibility(View.VISIBLE);
        // Always opens on group 0, the sources of the playing channel.
        showSettingGroup(0);
    }

    /** Settings group 0 lists the channel's sources, group 1 the live-source actions, group 2 the players. */
    public void showSettingGroup(int group) {
        // Negative positions are ignored.
        if (group < 0) {
            return;
        }
        liveConfig.playType = group;
        // clickSettingItem dispatches on selectedIndex, so it must match the item list set just
        // below.
        liveSettingGroupAdapter.selectedIndex = group;
        liveSettingGroupAdapter.defaultIndex = group;
        liveSettingGroupAdapter.notifyDataSetChanged();
        if (group == 0) {
            // With nothing playing, group 0 is empty; otherwise the source now in use is marked
            // selected.
            liveSettingAdapter.setNewData(settingItems(currentChannel == null ? new String[0]
                    : currentChannel.getChannelSourceNames().toArray(new String[0]), currentChannel == null ? -1 : currentChannel.getSourceIndex()));
        } else if (group == 2) {
            liveSettingAdapter.setNewData(settingItems(getResources().getStringArray(R.array.live_player_types), -1));
        } else {
            liveSettingAdapter.setNewData(settingItems(getResources().getStringArray(R.array.live_source_actions), -1));
        }
        // Each group change pushes the settings timeout to 5 s from now.
        mHandler.removeCallbacks(settingsTimeoutRunnable);
        mHandler.postDelayed(settingsTimeoutRunnable, 5000);
    }

    /** An item of the open settings group: a source of the channel, refresh, or the live-source manager; then the menu closes unless keepMenu. */
    public void clickSettingItem(int position, boolean keepMenu) {
        liveSettingAdapter.selectItem(position, true, true);
        // Group 0: the same channel reloads on the chosen source.
        if (liveSettingGroupAdapter.selectedIndex == 0 && currentChannel != null) {
            currentChannel.setSourceIndex(position);
            viewModel.loadLiveChannel(currentChannel);
        } else if (liveSettingGroupAdapter.selectedIndex == 1 && position == 0) {
            handler.post(new LiveRefreshTask(this));
        } else if (liveSettingGroupAdapter.selectedIndex == 1) {
            new LiveSourceDialog(this).show();
        } else if (liveSettingGroupAdapter.selectedIndex == 2) {
            // The player choice goes through the same listener as a child click, with null for the
            // view; then the current channel index restarts so the choice applies at once.
            new LivePlayTypeSelectListener(this).onItemChildClick(liveSettingAdapter, null, position);
            playChannel(currentChannelIndex, false, -1);
        }
        if (!keepMenu) {
            // Running the runnable directly hides the panel now; the posted copy may still fire
            // later and hides it again, which changes nothing.
            settingsTimeoutRunnable.run();
        }
    }

    public static void onSettingItemClick(LivePlayActivity activity, int position) {
        activity.clickSettingItem(position, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys drive playback only while both panels are hidden; otherwise the lists get them
        // through super.
        if (groupListView.getVisibility() != View.VISIBLE && settingsView.getVisibility() != View.VISIBLE) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    playNext(-1);
                    return true;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    playNext(1);
                    return true;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    showChannelList();
                    return true;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                case KeyEvent.KEYCODE_MENU:
                    showSettings();
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        if (groupListView.getVisibility() == View.VISIBLE || settingsView.getVisibility() == View.VISIBLE) {
            // Back first closes whichever panel is open instead of leaving the screen.
            hideRunnable.run();
            settingsTimeoutRunnable.run();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer and all handler posts are stopped before release, so none of them reaches the
        // video view after it is gone.
        countDownTimer.cancel();
        handler.removeCallbacksAndMessages(null);
        videoView.release();
    }

    public static final class LiveConfig {
        public int playType;
    }
}
