/*
 * Drives LivePlayActivity against live sources served by a local TestServer and checks what plays,
 * how channels are grouped and how live settings persist. setUp() serves an m3u list, a txt list
 * and a guide reply, then loads a config whose only live source is the m3u list with a guide URL
 * template. Some tests point the current source elsewhere before building the activity. The static
 * helpers read the playing URL by reflection, wait for laid-out rows, send a key and drain the
 * main looper, and flatten groups into name-plus-count strings for assertions.
 */
package com.lorretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.bean.LiveChannelGroup;
import com.github.tvbox.osc.bean.LiveChannelItem;
import com.github.tvbox.osc.bean.LiveSourceBean;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;
import com.mygithub.TVPlayer5010_2.osdY2.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import xyz.doikki.videoplayer.player.BaseVideoView;

/** J16 and J17: the live screen plays a live source served on 127.0.0.1; locked groups, favourites, the live-source manager; J23: an ext channel. */
@RunWith(RobolectricTestRunner.class)
public class LiveTvTest {
    TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        SourceConfig.release();
        // Every media source reports a 60-second duration and no preparation delay, so the shadow
        // player can start any served URL.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // News holds One and Two, and Sport holds two channels both named Three; the first test
        // expects the m3u parse to keep same-named entries apart (Sport2).
        server.bodies.put("/live.m3u", "#EXTM3U\n#EXTINF:-1 group-title=\"News\",One\n" + server.url("/one") + "\n#EXTINF:-1 group-title=\"News\",Two\n"
                + server.url("/two") + "\n#EXTINF:-1 group-title=\"Sport\",Three\n" + server.url("/three") + "\n#EXTINF:-1 group-title=\"Sport\",Three\n" + server.url("/three2") + "\n");
        // In the txt list a #genre# line opens a group and '#' separates one channel's URLs.
        // News_1234 shows as News and unlocks with 1234. The two Alpha lines merge into one
        // channel with a1 listed once, and Empty has no channels and is dropped.
        server.bodies.put("/live.txt", "News_1234,#genre#\nAlpha," + server.url("/a1") + "#" + server.url("/a2") + "\nAlpha," + server.url("/a1")
                + "\nEmpty,#genre#\nSport,#genre#\nBeta," + server.url("/b") + "\n");
        // Morning ends at 00:01 and All day runs to 23:59, so the programme running now is
        // expected at index 1.
        server.bodies.put("/epg", "{\"epg_data\":[{\"title\":\"Morning\",\"start\":\"00:00\",\"end\":\"00:01\"},{\"title\":\"All day\",\"start\":\"00:00\",\"end\":\"23:59\"}]}");
        SourceConfig.get().parseJson(server.url("/api"), "{\"sites\":[{\"key\":\"k\",\"name\":\"S\",\"type\":1,\"api\":\"a\"}],\"lives\":[{\"name\":\"L\",\"url\":\""
                + server.url("/live.m3u") + "\",\"epg\":\"" + server.url("/epg") + "?ch={name}&date={date}\"}]}");
    }

    @After
    public void tearDown() {
        server.server.stop(0);
    }

    /**
     * mUrl is private in BaseVideoView, so it is read by reflection; the tests treat null as
     * nothing set to play.
     */
    static String playing(LivePlayActivity activity) throws Exception {
        Field url = BaseVideoView.class.getDeclaredField("mUrl");
        url.setAccessible(true);
        return (String) url.get(activity.videoView);
    }

    /**
     * Waits until the activity plays the given URL, then asserts that URL.
     */
    static LivePlayActivity start(String url) throws Exception {
        LivePlayActivity activity = Robolectric.buildActivity(LivePlayActivity.class).setup().get();
        TestServer.waitFor(() -> url.equals(playing(activity)));
        assertEquals(url, playing(activity));
        return activity;
    }

    /**
     * row is an index among the laid-out child views, not an adapter position; the wait covers
     * lists that fill after an asynchronous load.
     */
    static View row(RecyclerView list, int row) throws Exception {
        TestServer.waitFor(() -> list.getChildCount() > row);
        return list.getChildAt(row);
    }

    /**
     * Only ACTION_DOWN is sent; idling the main looper runs the work the key posted before the
     * test checks its effect.
     */
    static void key(LivePlayActivity activity, int keyCode) {
        activity.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A group News with two channels, for example, becomes "News2".
     */
    static List<String> names(List<LiveChannelGroup> groups) {
        List<String> names = new ArrayList<>();
        for (LiveChannelGroup group : groups) {
            names.add(group.getGroupName() + group.getLiveChannels().size());
        }
        return names;
    }

    @Test
    public void m3uSourcePlaysChosenAndNextChannelWithGuide() throws Exception {
        // Stores play type 0 before the activity is built and reads it.
        CacheSettings.put("live_play_type", 0);
        LivePlayActivity activity = start(server.url("/one"));
        // The first group is the favourites group, empty at start, followed by the two m3u groups.
        assertEquals("[收藏频道0, News2, Sport2]", names(activity.liveChannelGroupList).toString());
        // Group 2 is Sport; its second channel holds only /three2, so the second Three line was
        // not merged into the first.
        LiveChannelItem three = activity.liveChannelGroupList.get(2).getLiveChannels().get(1);
        assertEquals("Three [" + server.url("/three2") + "]", three.getChannelName() + " " + three.getChannelUrls());

        // DOWN moves from One to the next channel in News, Two.
        key(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        TestServer.waitFor(() -> server.url("/two").equals(playing(activity)));
        assertEquals(server.url("/two"), playing(activity));

        // LEFT opens the group and channel lists; group row 2 is Sport, and channel row 1 is its
        // second Three.
        key(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        row(activity.findViewById(R.id.mGroupGridView), 2).requestFocus();
        row(activity.findViewById(R.id.mChannelGridView), 1).performClick();
        TestServer.waitFor(() -> server.url("/three2").equals(playing(activity)));
        assertEquals(server.url("/three2"), playing(activity));
        // Both programmes load for the new channel, and index 1, All day, is marked as current.
        TestServer.waitFor(() -> activity.epgListAdapter.getItemCount() == 2);
        assertEquals(1, activity.epgListAdapter.selectedIndex);

        // After five idle seconds the lists hide while the video keeps playing; CENTER then pauses
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, activity.groupListView.getVisibility());
        assertTrue(activity.videoView.isPlaying());
        key(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        assertFalse(activity.videoView.isPlaying());
    }

    @Test
    public void m3uWithWindowsLineEndsPlaysItsChannels() throws Exception {
        // Every \n becomes \r\n, and start() only passes if the first URL is read without a
        // trailing \r.
        server.bodies.put("/live.m3u", server.bodies.get("/live.m3u").replace("\n", "\r\n"));
        start(server.url("/one"));
    }

    @Test
    public void focusedChannelIsHighlightedAndItsGroupStays() throws Exception {
        LivePlayActivity activity = start(server.url("/one"));
        key(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        row(activity.findViewById(R.id.mGroupGridView), 2).requestFocus();
        // The listener is called directly with position 1: the channel list marks that row while
        // the group list stays on Sport.
        new LiveChannelListListener(activity).onItemSelected(null, null, 1);
        assertEquals(1, activity.channelAdapter.selectedIndex);
        assertEquals(2, activity.groupAdapter.selectedIndex);
    }

    @Test
    public void programmeSelectedAfterAnotherUnmarksTheFormer() throws Exception {
        LivePlayActivity activity = start(server.url("/one"));
        // The current programme is marked before the lists are opened.
        TestServer.waitFor(() -> activity.epgListAdapter.selectedIndex == 1);
        key(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        RecyclerView epg = activity.findViewById(R.id.mEpgListView);
        row(epg, 1);
        // Selecting programme 0 for today must clear the mark on row 1, whose name text returns to
        // white.
        activity.epgListAdapter.setSelection(0, false, activity.epgListAdapter.dateFormat.format(new Date()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(Color.WHITE, ((TextView) row(epg, 1).findViewById(R.id.tv_epg_name)).getCurrentTextColor());
    }

    // J23: a "mitv" channel is resolved by the ext_live_protocol site's spider; a jar spider can't load here, so the
    // live screen is told of a failure (null) and plays nothing.
    @Test
    public void extChannelOfJarSiteReportsFailure() throws Exception {
        server.bodies.put("/ext.m3u", "#EXTM3U\n#EXTINF:-1 group-title=\"Ext\",Mi\nmitv://1\n");
        SourceConfig.get().parseJson(server.url("/api"), "{\"sites\":[{\"key\":\"ext_live_protocol\",\"name\":\"E\",\"type\":3,\"api\":\"csp_Mi\"}],"
                + "\"lives\":[{\"name\":\"E\",\"url\":\"" + server.url("/ext.m3u") + "\"}]}");
        LivePlayActivity activity = Robolectric.buildActivity(LivePlayActivity.class).setup().get();
        List<String> told = new ArrayList<>();
        // observeForever records every posted value, so the size check proves there was exactly
        // one report.
        activity.viewModel.extResult.observeForever(told::add);
        TestServer.waitFor(() -> !told.isEmpty());
        assertEquals(1, told.size());
        assertNull(told.get(0));
        assertNull(playing(activity));
    }

    @Test
    public void playerChosenInSettingsIsSavedAndReplays() throws Exception {
        LivePlayActivity activity = start(server.url("/one"));
        // Setting group 2, item 3 is expected to store play type 2 and switch the view to
        // ExoMediaPlayer, which replays the same URL.
        activity.showSettingGroup(2);
        activity.clickSettingItem(3, false);
        assertEquals(2, CacheSettings.getInt("live_play_type", 1));
        Field player = BaseVideoView.class.getDeclaredField("mMediaPlayer");
        player.setAccessible(true);
        TestServer.waitFor(() -> player.get(activity.videoView) instanceof ExoMediaPlayer);
        assertEquals(server.url("/one"), playing(activity));
    }

    @Test
    public void txtSourceKeepsUrlsDropsEmptyGroupAndLocksGroup() throws Exception {
        LiveSourceBean txt = new LiveSourceBean();
        txt.setSourceUrl(server.url("/live.txt"));
        // Storing the txt bean as the current source makes the activity load it instead of the
        // config's m3u. News is locked, so playback starts on Sport's Beta at /b.
        CacheSettings.put("live_source_url_current", txt);
        LivePlayActivity activity = start(server.url("/b"));
        assertEquals("[收藏频道0, News1, Sport1]", names(activity.liveChannelGroupList).toString());
        // News's single Alpha channel carries both URLs, with a1 only once.
        assertEquals("[" + server.url("/a1") + ", " + server.url("/a2") + "]", activity.liveChannelGroupList.get(1).getLiveChannels().get(0).getChannelUrls().toString());

        key(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        RecyclerView groups = activity.findViewById(R.id.mGroupGridView);
        // Each entry clicks the locked News row, fills the dialog and submits it. Only 1234 opens
        // News, which shows its one channel with group 1 selected; every other entry leaves it
        // closed.
        for (String password : new String[]{"0000", "placeholder", "placeholder  placeholder", "1234"}) {
            row(groups, 1).performClick();
            LivePasswordDialog dialog = (LivePasswordDialog) ShadowDialog.getLatestDialog();
            dialog.passwordInput.setText(password);
            dialog.findViewById(R.id.inputSubmit).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(password.equals("1234"), activity.liveChannelItemAdapter.getItemCount() == 1 && activity.channelGroupAdapter.selectedIndex == 1);
        }
        // After the accepted code, the latest toast is still the one the rejected entries
        // produced.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favouriteChannelStaysAfterRestart() throws Exception {
        ActivityController<LivePlayActivity> controller = Robolectric.buildActivity(LivePlayActivity.class).setup();
        LivePlayActivity activity = controller.get();
        TestServer.waitFor(() -> playing(activity) != null);
        key(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        // Channel row 1 of the current group is Two in News, and its collect button marks it. The
        // activity is then destroyed, so the restart has to read the favourite back.
        row(activity.findViewById(R.id.mChannelGridView), 1).findViewById(R.id.tvCollect).performClick();
        controller.pause().stop().destroy();

        LivePlayActivity restarted = start(server.url("/two"));
        // The favourites group now counts one channel, and News's Two keeps its mark.
        assertEquals("收藏频道1", names(restarted.liveChannelGroupList).get(0));
        assertTrue(restarted.liveChannelGroupList.get(1).getLiveChannels().get(1).isCollected);
    }

    @Test
    public void refreshedAndAddedSourceIsSelectedCopiedAndDeleted() throws Exception {
        LivePlayActivity activity = start(server.url("/one"));
        // The list is changed after start, so the refresh below has to fetch it again.
        server.bodies.put("/live.m3u", "#EXTM3U\n#EXTINF:-1 group-title=\"New\",Four\n" + server.url("/four") + "\n");
        key(activity, KeyEvent.KEYCODE_MENU);
        // Setting group 1, item 0 reloads the current source, leaving only the favourites group
        // and New.
        row(activity.findViewById(R.id.mSettingGroupView), 1).requestFocus();
        row(activity.findViewById(R.id.mSettingItemView), 0).performClick();
        TestServer.waitFor(() -> activity.liveChannelGroupList.size() == 2);
        assertEquals("[收藏频道0, New1]", names(activity.liveChannelGroupList).toString());

        key(activity, KeyEvent.KEYCODE_MENU);
        row(activity.findViewById(R.id.mSettingGroupView), 1).requestFocus();
        // Item 1 of the same setting group opens the source manager dialog.
        row(activity.findViewById(R.id.mSettingItemView), 1).performClick();
        LiveSourceDialog dialog = (LiveSourceDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etName)).setText("Text");
        ((EditText) dialog.findViewById(R.id.etUrl)).setText(server.url("/live.txt"));
        dialog.findViewById(R.id.btnAdd).performClick();
        // Clicking the added source's name starts a new LivePlayActivity. It is built afresh here
        // and plays the txt list's first open channel, /b.
        row(dialog.recyclerView, 0).findViewById(R.id.tvName).performClick();
        assertEquals(LivePlayActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        LivePlayActivity reloaded = start(server.url("/b"));

        key(reloaded, KeyEvent.KEYCODE_MENU);
        row(reloaded.findViewById(R.id.mSettingGroupView), 1).requestFocus();
        row(reloaded.findViewById(R.id.mSettingItemView), 1).performClick();
        LiveSourceDialog manager = (LiveSourceDialog) ShadowDialog.getLatestDialog();
        // Copy puts the source URL on the clipboard, and the source is also kept in KeyValueStore
        // under that URL.
        row(manager.recyclerView, 0).findViewById(R.id.tvCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) reloaded.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(server.url("/live.txt"), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(KeyValueStore.InstanceHolder.INSTANCE.getByKey(server.url("/live.txt")) != null);
        // Deleting the only source empties the list and clears the current-source setting, its
        // store entry and the history.
        row(manager.recyclerView, 0).findViewById(R.id.tvDel).performClick();
        assertEquals(0, manager.mAdapter.getItemCount());
        assertNull(CacheSettings.getString("live_source_url_current"));
        assertNull(KeyValueStore.InstanceHolder.INSTANCE.getByKey(server.url("/live.txt")));
        assertTrue(CacheSettings.getList("live_source_url_history", LiveSourceBean.class).isEmpty());
    }
}
