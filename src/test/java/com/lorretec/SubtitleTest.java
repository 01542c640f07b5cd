/*
 * Robolectric tests that external subtitle files are parsed and shown by SimpleSubtitleView at the
 * right playback positions, whether fetched over HTTP from a local server or read from disk. setUp
 * serves one GBK-encoded SRT at /sub.srt on a free loopback port, and builds a view whose subtitle
 * engine reads its position from TestPlayer. tearDown stops the server and destroys that engine.
 * Tests call load to set a path and wait for cues, then textAt to seek and read what the engine
 * shows. The first test swaps the view and player for those of a running player screen, so textAt
 * then drives the real player.
 */
package com.lorretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.github.tvbox.osc.subtitle.widget.SimpleSubtitleView;
import com.github.tvbox.osc.ui.activity.PlayActivity;
import com.mygithub.TVPlayer5010_2.osdY2.R;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** External subtitles (J13): a file served on 127.0.0.1 or read from disk is shown by SimpleSubtitleView in time. */
@RunWith(RobolectricTestRunner.class)
public class SubtitleTest {

    /**
     * Two cues with CRLF line ends, at 1.000–2.500 s and 4.000–6.000 s, so nothing should show
     * between 2.5 s and 4 s. The second cue is wrapped in an italic tag, which the tests expect to
     * be gone from the shown text.
     */
    static final String SRT = "1\r\n00:00:01,000 --> 00:00:02,500\r\n你好，欢迎收看本期节目。\r\n\r\n"
            + "2\r\n00:00:04,000 --> 00:00:06,000\r\n<i>今天我们来聊一聊电影里的字幕。</i>\r\n";

    final Context context = ApplicationProvider.getApplicationContext();
    /**
     * Not final: the first test replaces it with the activity's media player so that textAt seeks
     * the player the view really follows.
     */
    BasePlayer player = new TestPlayer();
    HttpServer server;
    SimpleSubtitleView view;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which the tests read back through
        // getAddress().getPort() when building the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/sub.srt", exchange -> {
            // Encoded as GBK rather than UTF-8, so the tests check that the loader copes with GBK
            // bytes. The download test decodes the saved file as GBK and expects the same text
            // back.
            byte[] body = SRT.getBytes(Charset.forName("GBK"));
            // The exact body length is sent as the content length before the body is written, and
            // closing the exchange ends the response.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        view = new SimpleSubtitleView(context);
        // The engine takes positions from TestPlayer, whose position changes only when a test
        // seeks it.
        view.subtitleEngine.setSubtitleSource(player);
    }

    @After
    public void tearDown() {
        server.stop(0);
        // Destroys whichever engine the view field holds at the end. The first test destroys the
        // setUp engine itself before reassigning the field, so each engine is destroyed once.
        view.subtitleEngine.destroy();
    }

    /**
     * Returns once the engine's parsed cues are non-null, or when TestServer.waitFor gives up. A
     * path that never parses leaves the later assertions to fail.
     */
    void load(String path) throws Exception {
        view.subtitleEngine.setSubtitlePath(path);
        TestServer.waitFor(() -> ((SubtitleEngine) view.subtitleEngine).cues != null);
    }

    /** The text the view shows once the engine has looked at the player's position. */
    String textAt(long position) throws Exception {
        player.seekTo(position);
        // "?" is a marker that no cue holds. Waiting for the text to differ from it proves the
        // engine wrote after this seek, even when it writes the empty string between cues.
        view.setText("?");
        view.subtitleEngine.start();
        // contentEquals compares against the CharSequence from getText without needing it to be a
        // String.
        TestServer.waitFor(() -> !"?".contentEquals(view.getText()));
        return view.getText().toString();
    }

    /**
     * Through the player screen on the EXO engine: 更多 → 字幕 takes the served file's address; 更多 → 字幕设置 opens the
     * subtitle panel.
     */
    @Test
    public void gbkFileFromServerGivenInTheSubtitleChoicesShowsInTimeOnExoAndItsPanelMovesSizesAndColoursIt() throws Exception {
        PlayerScreenTest screen = new PlayerScreenTest();
        screen.serve();
        // The try/finally makes sure screen.stop runs even when an assertion fails.
        try {
            PlayActivity activity = screen.open(String.format(PlayerScreenTest.CONFIG, 2, 0, 0), "/a1.webm", "/a2.webm", "/b1.webm", "/b2.webm");
            PlayerScreenTest.waitFor(() -> activity.videoView.isPlaying());
            // The setUp engine is destroyed here because, once the field is reassigned, tearDown
            // only reaches the activity's view.
            view.subtitleEngine.destroy();
            view = activity.controller.subtitleView;
            player = activity.videoView.getMediaPlayer();
            activity.controller.findViewById(R.id.play_more).performClick();
            activity.controller.morePopup.findViewById(R.id.more_subtitle).performClick();
            EditText address = ShadowDialog.getLatestDialog().findViewById(R.id.input);
            address.setText("http://127.0.0.1:" + server.getAddress().getPort() + "/sub.srt");
            // Simulates the keyboard's Done action on the address field; the test then expects
            // cues to load from that address and a success toast to appear.
            address.onEditorAction(EditorInfo.IME_ACTION_DONE);
            TestServer.waitFor(() -> ((SubtitleEngine) view.subtitleEngine).cues != null);
            TestServer.waitFor(() -> ShadowToast.getLatestToast() != null);
            TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
            assertEquals("切换字幕成功", toast.getText().toString());
            // EXO plays on while the test waits, so each position keeps a margin before the next cue's edge
            assertEquals("", textAt(900));
            // 1000 ms is the first cue's start, so the start is inclusive, and 2000 lies inside
            // 1000–2500. 2600 is 100 ms past that cue's end and before the next one at 4000, so an
            // empty text is expected there.
            assertEquals("你好，欢迎收看本期节目。", textAt(1000));
            assertEquals("你好，欢迎收看本期节目。", textAt(2000));
            assertEquals("", textAt(2600));
            assertEquals("今天我们来聊一聊电影里的字幕。", textAt(4000));

            // Stored before the panel opens, so the panel's size field starts at 59 and one press
            // of plus gives 60.
            CacheSettings.put("subtitle_text_size", 59);
            activity.controller.findViewById(R.id.play_more).performClick();
            activity.controller.morePopup.findViewById(R.id.more_subtitle_setting).performClick();
            BottomDialog dialog = (BottomDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("0", dialog.delayText.getText().toString());
            // One press of minus lowers the delay by half a second: the panel shows -0.5 and -500
            // ms is saved.
            dialog.findViewById(R.id.subtitle_delay_minus).performClick();
            assertEquals("-0.5", dialog.delayText.getText().toString());
            assertEquals(-500, CacheSettings.getInt("subtitle_time_delay", 0));
            // With a delay of -500 ms, cues come half a second early. The first cue, 1000–2500,
            // shows from 500 and ends at 2000, so 2001 is just past it.
            assertEquals("你好，欢迎收看本期节目。", textAt(500));
            assertEquals("", textAt(2001));
            assertEquals("59", dialog.subtitleSizeText.getText().toString());
            dialog.findViewById(R.id.subtitle_size_plus).performClick();
            assertEquals("60", dialog.subtitleSizeText.getText().toString());
            // 60 sp is converted to pixels through scaledDensity, the unit that getTextSize
            // reports.
            float sixty = 60 * context.getResources().getDisplayMetrics().scaledDensity;
            assertEquals(sixty, view.getTextSize(), 0.01);
            // A fresh view is expected to pick up the saved size and delay when built, so the
            // panel's changes outlive the view they were made on. Its engine is destroyed at once
            // because tearDown never sees it.
            SimpleSubtitleView next = new SimpleSubtitleView(context);
            assertEquals(sixty, next.getTextSize(), 0.01);
            assertEquals(-500, ((SubtitleEngine) next.subtitleEngine).delay);
            next.subtitleEngine.destroy();
            // Choosing the first style is expected to set yellow text and close the panel.
            dialog.findViewById(R.id.subtitle_style_1).performClick();
            assertEquals(Color.YELLOW, view.getCurrentTextColor());
            assertFalse(dialog.isShowing());
        } finally {
            screen.stop();
        }
    }

    @Test
    public void utf8AssFileOnDiskLosesItsMarkupAndKeepsItsLines() throws Exception {
        // The Dialogue lines are in reverse time order in the file. The Text field, last of the
        // ten Format fields, holds a comma that must stay, a {\i1} override tag and a \N line
        // break.
        File file = File.createTempFile("sub", ".ass");
        Files.write(file.toPath(), ("[Script Info]\nTitle: t\n\n[Events]\n"
                + "Format: Layer, Start, End, Style, Name, MarginL, MarginR, MarginV, Effect, Text\n"
                + "Dialogue: 0,0:00:03.00,0:00:05.50,Default,,0,0,0,,{\\i1}第二行, 逗号\\N下一行\n"
                + "Dialogue: 0,0:00:01.00,0:00:02.00,Default,,0,0,0,,第一行\n").getBytes("UTF-8"));
        load(file.getPath());
        // 1000 ms is the start of the 1–2 s line.
        assertEquals("第一行", textAt(1000));
        // 5499 ms is 1 ms before the 5.50 s end. The expected text shows the override tag dropped,
        // the comma kept and \N turned into a newline.
        assertEquals("第二行, 逗号\n下一行", textAt(5499));
    }

    @Test
    public void loaderDownloadsHttpSubtitleThenHandsTheFileToThePlayer() throws Exception {
        AliPlayerAdapter ali = new AliPlayerAdapter(context);
        SubtitleLoader.loadSubtitle("http://127.0.0.1:" + server.getAddress().getPort() + "/sub.srt", ali, "");
        // Polls the player's list of added external subtitles until the loader has handed one
        // over.
        TestServer.waitFor(() -> !ali.player.extSubtitles.isEmpty());
        File file = new File(SubtitleLoader.externalSubtitleDir, "sub.srt");
        assertEquals("file://" + file.getPath(), ali.player.extSubtitles.get(0));
        // Decoding the saved bytes as GBK gives the served text back, so the file is stored byte
        // for byte as downloaded, not re-encoded.
        assertEquals(SRT, new String(Files.readAllBytes(file.toPath()), "GBK"));
    }

    /** A player that is always playing, at the position the test sets. */
    static class TestPlayer extends BasePlayer {
        /**
         * Volatile, so a position written by seekTo on one thread is seen by getCurrentPosition on
         * another.
         */
        volatile long position;

        @Override public boolean isPlaying() { return true; }
        @Override public long getCurrentPosition() { return position; }
        @Override public void prepare() { }
        @Override public void initPlayer() { }
        @Override public void setDataSource(String path, java.util.Map<String, String> headers) { }
        @Override public void setDataSource(android.content.res.AssetFileDescriptor fd) { }
        @Override public void start() { }
        @Override public void pause() { }
        @Override public void reset() { }
        /**
         * seekTo only stores the time, and getCurrentPosition returns it unchanged, so the engine
         * sees exactly the position a test asks for; every playback action here does nothing.
         */
        @Override public void seekTo(long time) { position = time; }
        @Override public void release() { }
        @Override public long getDuration() { return 0; }
        @Override public int getBufferedPercentage() { return 0; }
        @Override public void setSurface(android.view.Surface surface) { }
        @Override public void setDisplay(android.view.SurfaceHolder holder) { }
        @Override public void setVolume(float left, float right) { }
        @Override public void setLooping(boolean looping) { }
        @Override public void setSpeed(float speed) { }
        @Override public float getSpeed() { return 1; }
        @Override public long getTcpSpeed() { return 0; }
    }
}
