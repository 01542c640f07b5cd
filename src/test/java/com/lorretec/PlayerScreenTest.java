/*
 * Drives PlayActivity under Robolectric as the detail page opens it, against a local HTTP server
 * that logs each request's path and Referer and picks a generated WebM clip by path. open stores a
 * VodInfo of two lines with two episodes each, together with a saved VodRecord carrying the player
 * config, and then builds the activity. waitFor pumps the main looper until a condition holds. The
 * tests then press controller buttons, dialogs and popups, and check the engine class, the
 * requests made, the play position and the config kept in the database.
 */
package com.lorretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.media3.common.C;
import androidx.media3.common.Tracks;

import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.ui.activity.PlayActivity;
import com.github.tvbox.osc.ui.view.ChoosePlayPopUp;
import com.mygithub.TVPlayer5010_2.osdY2.R;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

/** The player screen (J10, J11, J15): an episode chosen on the detail page plays on the chosen engine. */
@RunWith(RobolectricTestRunner.class)
public class PlayerScreenTest {
    /**
     * Player config JSON filled by String.format in the order pl, st, et, with pr 0 and sp 1
     * fixed. Here pl 1 gives IjkPlayerAdapter and pl 2 ExoMediaPlayer, and st and et are seconds:
     * st 5 starts playback at 5000 ms.
     */
    static final String CONFIG = "{\"pl\":%d,\"pr\":0,\"sp\":1,\"st\":%d,\"et\":%d}";
    HttpServer server;
    /** Each request as "path Referer"; .webm paths play 60 s, those with "short" 0.4 s, others are missing. */
    final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Kept so that a test can pause and resume the activity's lifecycle.
     */
    ActivityController<PlayActivity> screen;

    @Before
    public void serve() throws Exception {
        // A 60 s clip, long enough to seek to 30 s or start at 40 s while it plays.
        byte[] video = PlayerEngineTest.webm(320, 240, 60000);
        byte[] shortVideo = PlayerEngineTest.webm(320, 240, 400);
        // Audio settings appended to each PCM track, passed to track as its trailing part.
        byte[] pcm = PlayerEngineTest.element(0xE1, PlayerEngineTest.element(0xB5, ByteBuffer.allocate(4).putFloat(8000).array()),
                PlayerEngineTest.element(0x9F, PlayerEngineTest.uint(1)), PlayerEngineTest.element(0x6264, PlayerEngineTest.uint(16)));
        // The subs clip adds two text tracks and two PCM audio tracks after the video track, one
        // of each in eng and one in chi.
        byte[] subtitled = PlayerEngineTest.webm(320, 240, 60000, track(2, 17, "S_TEXT/UTF8", "eng"), track(3, 17, "S_TEXT/UTF8", "chi"),
                track(4, 2, "A_PCM/INT/LIT", "eng", pcm), track(5, 2, "A_PCM/INT/LIT", "chi", pcm));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(path + " " + exchange.getRequestHeaders().getFirst("Referer"));
            // Paths not ending in .webm get no body and a 404. Among .webm paths, "short" is
            // checked before "subs" and anything else gets the 60 s clip, so /short2.webm plays
            // 0.4 s and /subs1.webm carries the extra tracks.
            byte[] body = !path.endsWith(".webm") ? null : path.contains("short") ? shortVideo : path.contains("subs") ? subtitled : video;
            // A length of -1 means the 404 is sent with no body.
            exchange.sendResponseHeaders(body != null ? 200 : 404, body != null ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) out.write(body);
            }
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /** Opens the player screen as the detail page does: a video of two lines of two episodes (by path), line 1 episode 1. */
    PlayActivity open(String config, String... paths) {
        // The id and sourceKey set here also key the saved record that the tests read back.
        VodInfo info = new VodInfo();
        info.id = "v1";
        info.name = "Film";
        info.sourceKey = "site";
        for (int line = 0; line < 2; line++) {
            // The lines are named 线路1 and 线路2, and the failover tests check the toast and playFlag
            // by these names.
            String flag = "线路" + (line + 1);
            info.seriesFlags.add(new VodInfo.VodSeriesFlag(flag));
            info.seriesMap.put(flag, Arrays.asList(new VodInfo.VodSeries("第1集", url(paths[line * 2])),
                    new VodInfo.VodSeries("第2集", url(paths[line * 2 + 1]))));
        }
        info.playFlag = "线路1";
        // The record, keyed by source and video id, carries the config; the tests later find it by
        // the same keys to read what the screen saved.
        VodRecord record = new VodRecord();
        record.sourceKey = info.sourceKey;
        record.vodId = info.id;
        record.playerConfig = config;
        AppDatabase.getInstance().getDao().insert(record);
        // The screen takes its video from the app instance, so it must be set before setup.
        App.getInstance().vodInfo = info;
        // setup takes the activity through create, start and resume.
        screen = Robolectric.buildActivity(PlayActivity.class).setup();
        return screen.get();
    }

    String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Runs the main looper, its clock moving, until the condition holds. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // Up to 4000 rounds of 10 ms real sleep plus 20 ms of looper time; the final check fails
        // the test if the limit runs out before the condition holds.
        for (int i = 0; i < 4000 && !condition.call(); i++) {
            Thread.sleep(10);
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(20));
        }
        assertTrue(condition.call());
    }

    @Test
    public void episodePlaysOnChosenEngine() throws Exception {
        // pl 1 with no opening or ending, and four .webm paths so every episode plays.
        PlayActivity activity = open(String.format(CONFIG, 1, 0, 0), "/a1.webm", "/a2.webm", "/b1.webm", "/b2.webm");
        waitFor(() -> activity.videoView.isPlaying());
        assertTrue(activity.videoView.getMediaPlayer() instanceof IjkPlayerAdapter);
        // Only the first episode was fetched, with no Referer since none was given.
        assertEquals("[/a1.webm null]", requests.toString());
        // The play/pause button pauses and then resumes the engine itself, checked on
        // getMediaPlayer.
        activity.controller.findViewById(R.id.play_pause).performClick();
        assertFalse(activity.videoView.getMediaPlayer().isPlaying());
        activity.controller.findViewById(R.id.play_pause).performClick();
        assertTrue(activity.videoView.getMediaPlayer().isPlaying());
        // Setting the progress and then ending the touch seeks. The position is truncated to whole
        // seconds, so anything from 30000 to 30999 ms passes.
        activity.controller.seekBar.setProgress(30000);
        activity.controller.onStopTrackingTouch(activity.controller.seekBar);
        assertEquals(30000, activity.videoView.getMediaPlayer().getCurrentPosition() / 1000 * 1000);
        // A long press on the title copies the playing URL to the clipboard.
        activity.controller.title.performLongClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url("/a1.webm"), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The engine button switches to ExoMediaPlayer and plays the same episode again, giving a
        // second /a1.webm request.
        activity.controller.findViewById(R.id.play_player).performClick();
        waitFor(() -> requests.size() == 2);
        assertTrue(activity.videoView.getMediaPlayer() instanceof ExoMediaPlayer);
        assertEquals("/a1.webm null", requests.get(1));
        // the engine choice is kept: the next episode plays on it too
        activity.controller.findViewById(R.id.play_next).performClick();
        waitFor(() -> requests.size() == 3);
        assertEquals("/a2.webm null", requests.get(2));
        assertTrue(activity.videoView.getMediaPlayer() instanceof ExoMediaPlayer);
        // the system engine (after the Aliyun one) plays at the normal speed
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Two more presses move past the next engine to AndroidMediaPlayer.
        activity.controller.findViewById(R.id.play_player).performClick();
        activity.controller.findViewById(R.id.play_player).performClick();
        // A position past 1000 ms shows that playback advances with the looper clock, and no tip
        // is shown.
        waitFor(() -> activity.videoView.getCurrentPosition() > 1000);
        assertTrue(activity.videoView.getMediaPlayer() instanceof AndroidMediaPlayer);
        assertFalse(activity.controller.tip.isShown());
    }

    @Test
    public void playbackStartsAfterOpeningAndResumes() throws Exception {
        // pl 3 with a 5 s opening, so playback starts at 5000 ms.
        PlayActivity activity = open(String.format(CONFIG, 3, 5, 0), "/a1.webm", "/a2.webm", "/b1.webm", "/b2.webm");
        waitFor(() -> activity.videoView.isPlaying());
        assertEquals(5000, activity.videoView.getMediaPlayer().getCurrentPosition() / 1000 * 1000);
        // switching the render mode replays from the position reached; one inside the opening resumes after it
        activity.videoView.seekTo(20000);
        waitFor(() -> activity.videoView.getCurrentPosition() >= 20000);
        // Pressing the render name moves pr from 0 to 1 and replays from the 20 s already reached.
        activity.controller.renderName.performClick();
        waitFor(() -> activity.videoView.isPlaying());
        assertEquals(1, activity.controller.mPlayerConfig.getInt("pr"));
        assertEquals(20000, activity.videoView.getMediaPlayer().getCurrentPosition() / 1000 * 1000);
        // A position of 2 s lies inside the 5 s opening, so the replay after the next render
        // switch starts at 5000 ms instead.
        activity.videoView.seekTo(2000);
        waitFor(() -> activity.videoView.getCurrentPosition() < 3000);
        activity.controller.renderName.performClick();
        waitFor(() -> activity.videoView.isPlaying());
        assertEquals(5000, activity.videoView.getMediaPlayer().getCurrentPosition() / 1000 * 1000);
    }

    @Test
    public void failingLineSwitchesToNextLine() throws Exception {
        // Auto change of source must be on for a failing line to move to the next one.
        CacheSettings.put("isAutoChangeSource", true);
        PlayActivity activity = open(String.format(CONFIG, 3, 0, 0), "/a1.mp4", "/a2.mp4", "/b1.webm", "/b2.webm");
        waitFor(() -> activity.videoView.isPlaying());
        assertEquals("切换线路至线路2", ShadowToast.getTextOfLatestToast());
        assertEquals("线路2", App.getInstance().vodInfo.playFlag);
        assertEquals("/b1.webm null", requests.get(requests.size() - 1));
    }

    @Test
    public void lastLineFailingShowsError() throws Exception {
        CacheSettings.put("isAutoChangeSource", true);
        // Taken before opening, so exactly one more report is expected from the final failure.
        int reports = CrashReporter.getInstance().reports;
        PlayActivity activity = open(String.format(CONFIG, 3, 0, 0), "/a1.mp4", "/a2.mp4", "/b1.mp4", "/b2.mp4");
        waitFor(() -> activity.controller.tip.isShown());
        assertEquals("播放错误", activity.controller.tip.getText().toString());
        assertEquals("/b1.mp4 null", requests.get(requests.size() - 1));
        assertEquals(reports + 1, CrashReporter.getInstance().reports);
    }

    @Test
    public void unplayableUrlPlaysPendingUrlWithHeadersElseReportsError() throws Exception {
        PlayActivity activity = open(String.format(CONFIG, 3, 0, 0), "/a1.mp4", "/a2.mp4", "/b1.webm", "/b2.webm");
        // The queue holds the URL, and the map gives its headers under the same URL string, so the
        // Referer sent is the one in the map.
        activity.fragment.pendingQueue.add(url("/p.webm"));
        activity.fragment.pendingMap.put(url("/p.webm"), new HashMap<>(Collections.singletonMap("Referer", "http://site.test/")));
        waitFor(() -> activity.videoView.isPlaying());
        assertEquals("/p.webm http://site.test/", requests.get(requests.size() - 1));
        // With the queued URL already used, a failing URL has nothing left to play and shows the
        // error tip.
        activity.fragment.playUrl(url("/x.mp4"), null);
        waitFor(() -> activity.controller.tip.isShown());
        assertEquals("播放错误", activity.controller.tip.getText().toString());
    }

    @Test
    public void nextEpisodeAfterTheEndingOrAtTheEnd() throws Exception {
        // An ending at 59 s of the 60 s clip moves on to episode 2. That episode is the 0.4 s
        // clip, which ends with no episode after it on the line.
        PlayActivity activity = open(String.format(CONFIG, 3, 0, 59), "/a1.webm", "/short2.webm", "/b1.webm", "/b2.webm");
        waitFor(() -> requests.size() == 2);
        assertEquals("/short2.webm null", requests.get(1));
        // playIndex counts from 0, so 1 is the second episode.
        assertEquals(1, App.getInstance().vodInfo.playIndex);
        // At the end of the last episode, a toast says it was the last one instead of moving on.
        waitFor(() -> "已经是最后一集了".equals(ShadowToast.getTextOfLatestToast()));
        // the episode chooser plays another episode
        ChoosePlayPopUp popup = new ChoosePlayPopUp(activity, activity.fragment.vodInfo);
        popup.update();
        // Clicking position 0 plays the first episode again, a new /a1.webm request at index 2 or
        // later.
        popup.seriesAdapter.onItemClickListener.onItemClick(popup.seriesAdapter, popup.recyclerView, 0);
        waitFor(() -> requests.lastIndexOf("/a1.webm null") >= 2);
    }

    @Test
    public void moreFunctionsSetSpeedOrientationAndSkipTimesWithinLimits() throws Exception {
        PlayActivity activity = open(String.format(CONFIG, 3, 0, 0), "/a1.webm", "/a2.webm", "/b1.webm", "/b2.webm");
        waitFor(() -> activity.videoView.isPlaying());
        activity.controller.findViewById(R.id.play_more).performClick();
        TextView speed = activity.controller.morePopup.findViewById(R.id.more_speed);
        speed.performClick();
        SelectDialog<?> speeds = (SelectDialog<?>) ShadowDialog.getLatestDialog();
        androidx.recyclerview.widget.RecyclerView list = speeds.findViewById(R.id.list);
        // Rows bind only after layout, so the test waits until row 3 exists; that row sets the
        // speed to 1.25.
        waitFor(() -> list.findViewHolderForAdapterPosition(3) != null);
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tvName).performClick();
        assertEquals(1.25f, activity.videoView.getMediaPlayer().getSpeed(), 0.001);
        // The orientation item switches the screen to sensor portrait.
        activity.controller.morePopup.findViewById(R.id.more_orientation).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, activity.getRequestedOrientation());
        activity.controller.morePopup.findViewById(R.id.more_skip).performClick();

        SkipTimeDialog dialog = (SkipTimeDialog) ShadowDialog.getLatestDialog();
        // Minus at 0 keeps st at 0, its lower limit, and plus then adds the step of 5.
        dialog.viewBinding.openingTimeMinus.performClick();
        assertEquals(0, dialog.skipInfo.getInt("st"));
        dialog.viewBinding.openingTimePlus.performClick();
        assertEquals(5, dialog.skipInfo.getInt("st"));
        EditText step = dialog.viewBinding.openingTimeUnit;
        // A step of 25 is rejected and the field is cleared; 20 is kept, so the next plus takes st
        // from 5 to 25.
        step.setText("25");
        assertEquals("", step.getText().toString());
        step.setText("20");
        dialog.viewBinding.openingTimePlus.performClick();
        assertEquals(25, dialog.skipInfo.getInt("st"));
        // A long press on the opening resets st to 0, and a plus on the ending sets et to 5; both
        // reach the saved record at once, along with the 1.25 speed chosen earlier.
        dialog.viewBinding.openingTime.performLongClick();
        dialog.viewBinding.endingTimePlus.performClick();
        JSONObject kept = new JSONObject(AppDatabase.getInstance().getDao().findByKey("site", "v1").playerConfig);
        assertEquals(0, kept.getInt("st"));
        assertEquals(5, kept.getInt("et"));
        assertEquals(1.25, kept.getDouble("sp"), 0.001);
        // an opening changed alone is kept on leaving the player, and used by the next play
        dialog.viewBinding.openingTimePlus.performClick();
        screen.pause();
        assertEquals(20, new JSONObject(AppDatabase.getInstance().getDao().findByKey("site", "v1").playerConfig).getInt("st"));
        screen.resume();
        // A second plus brings st to 40, so the next episode starts at 40000 ms, still inside the
        // 60 s clip.
        dialog.viewBinding.openingTimePlus.performClick();
        activity.controller.findViewById(R.id.play_next).performClick();
        waitFor(() -> activity.videoView.isPlaying() && requests.size() == 2);
        assertEquals(40000, activity.videoView.getMediaPlayer().getCurrentPosition() / 1000 * 1000);
    }

    @Test
    public void chosenBufferTimeReachesExoPlayer() throws Exception {
        // The dialog writes the chosen option's label into this TextView.
        TextView label = new TextView(App.getInstance());
        BufferTimeDialog dialog = new BufferTimeDialog(label);
        dialog.show();
        androidx.recyclerview.widget.RecyclerView list = dialog.findViewById(R.id.list);
        ((SelectListAdapter) list.getAdapter()).callback.onItemAction(BufferTimeDialog.bufferOptions.get(3), 3);
        assertEquals("2分", label.getText().toString());
        PlayActivity activity = open(String.format(CONFIG, 2, 0, 0), "/a1.webm", "/a2.webm", "/b1.webm", "/b2.webm");
        Object exo = ((ExoMediaPlayer) activity.videoView.getMediaPlayer()).player;
        // media3's private fields are read by reflection to reach the load control.
        Object loadControl = field(field(exo, "internalPlayer"), "loadControl");
        assertEquals(120000000L, field(loadControl, "maxBufferUs"));
    }

    /** Tracks (J12): the audio and subtitle tracks chosen in the more functions are selected, kept and selected again on the next play. */
    @Test
    public void chosenTracksAreKeptAndRestoredOnTheNextPlay() throws Exception {
        PlayActivity activity = open(String.format(CONFIG, 2, 0, 0), "/subs1.webm", "/subs2.webm", "/b1.webm", "/b2.webm");
        waitFor(() -> selected(activity, C.TRACK_TYPE_TEXT) == 0 && selected(activity, C.TRACK_TYPE_AUDIO) == 0);
        // The same steps run for subtitles and then audio: open the more popup, open the item's
        // dialog, pick row 1, and wait for the dialog to close.
        for (int item : new int[]{R.id.more_subtitle, R.id.more_audio}) {
            activity.controller.findViewById(R.id.play_more).performClick();
            activity.controller.morePopup.findViewById(item).performClick();
            SelectDialog dialog = (SelectDialog) ShadowDialog.getLatestDialog();
            androidx.recyclerview.widget.RecyclerView list = dialog.findViewById(R.id.list);
            waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
            // Two rows, one for each track of that type in the clip.
            assertEquals(2, list.getAdapter().getItemCount());
            list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvName).performClick();
            waitFor(() -> !dialog.isShowing());
        }
        waitFor(() -> selected(activity, C.TRACK_TYPE_TEXT) == 1 && selected(activity, C.TRACK_TYPE_AUDIO) == 1);
        // The chosen ordinals are saved as subtitle_track and audio_track.
        JSONObject kept = new JSONObject(AppDatabase.getInstance().getDao().findByKey("site", "v1").playerConfig);
        assertEquals(1, kept.getInt("subtitle_track"));
        assertEquals(1, kept.getInt("audio_track"));
        // The next episode has the same tracks, so ordinal 1 of each type must be selected on it
        // again.
        activity.controller.findViewById(R.id.play_next).performClick();
        waitFor(() -> requests.size() == 2 && selected(activity, C.TRACK_TYPE_TEXT) == 1 && selected(activity, C.TRACK_TYPE_AUDIO) == 1);
        assertEquals("/subs2.webm null", requests.get(1));
    }

    /** Tracks (J12): a kept track that the media lacks (fewer audio tracks, no subtitle track) is left alone. */
    @Test
    public void keptTracksTheMediaLacksAreLeftAlone() throws Exception {
        // A saved audio_track of 2 needs a third audio track, which the subs clip lacks, so audio
        // stays on ordinal 0.
        PlayActivity activity = open("{\"pl\":2,\"pr\":0,\"sp\":1,\"st\":0,\"et\":0,\"audio_track\":2}",
                "/subs1.webm", "/a2.webm", "/b1.webm", "/b2.webm");
        waitFor(() -> activity.videoView.isPlaying() && selected(activity, C.TRACK_TYPE_AUDIO) == 0);
        // The next episode, /a2.webm, has no subtitle track and no extra audio track.
        activity.controller.findViewById(R.id.play_next).performClick();
        waitFor(() -> requests.size() == 2 && activity.videoView.isPlaying());
        BasePlayer player = activity.videoView.getMediaPlayer();
        // Loading tracks on media with no subtitle track leaves the subtitle view without a
        // subtitle.
        TrackSelectionHelper.loadTracks((ExoMediaPlayer) player, new SubtitleTrackCallback(activity, player));
        assertFalse(activity.controller.subtitleView.hasSubtitle);
    }

    /** The ordinal of the selected one among the playing media3 engine's tracks of a type, -1 for none. */
    static int selected(PlayActivity activity, int type) {
        // Each group of the type takes the next ordinal from 0, and a selected group's ordinal is
        // kept. For example, an unselected text group followed by a selected one gives 1; with
        // none selected the result stays -1.
        int ordinal = -1, selected = -1;
        for (Tracks.Group group : ((ExoMediaPlayer) activity.videoView.getMediaPlayer()).getCurrentTracks().getGroups()) {
            if (group.getType() == type) {
                ordinal++;
                selected = group.isSelected() ? ordinal : selected;
            }
        }
        return selected;
    }

    /** A WebM track of the given number, type (2 audio, 17 text), codec and language, with its audio settings if any. */
    static byte[] track(int number, int type, String codec, String language, byte[]... audio) {
        // Writes, in order, the number, type, codec and language, then any audio settings; an
        // empty audio list adds nothing.
        return PlayerEngineTest.element(0xAE, PlayerEngineTest.element(0xD7, PlayerEngineTest.uint(number)),
                PlayerEngineTest.element(0x83, PlayerEngineTest.uint(type)), PlayerEngineTest.element(0x86, codec.getBytes()),
                PlayerEngineTest.element(0x22B59C, language.getBytes()), PlayerEngineTest.concat(audio));
    }

    /**
     * Reads a private field declared on the object's own class, not on a superclass;
     * getDeclaredField throws if the name is absent.
     */
    static Object field(Object object, String name) throws Exception {
        Field field = object.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(object);
    }
}
