/*
 * Tests the playback engines under Robolectric against a local HTTP server that serves a generated
 * WebM clip on one path and an empty 404 on another. serve starts the server before each test and
 * records the Referer header it receives. play builds a VideoView whose engine comes from
 * PlayerNames for a player type, and records every play state into the shared states list.
 * runUntil then pumps the main looper until a wanted state or an error shows up. The static webm,
 * element, uint and concat helpers build the media bytes, and PlayerScreenTest reuses them.
 */
package com.lorretec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import androidx.test.core.app.ApplicationProvider;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

/** Play a video (J10): the engine chosen by player type, driven by the player library's VideoView. */
@RunWith(RobolectricTestRunner.class)
public class PlayerEngineTest {
    /**
     * Bound to port 0 in serve, so the system picks a free port, which play reads back through
     * getAddress.
     */
    HttpServer server;
    /**
     * Written on the server's handler thread by the /video.webm context, and null until that path
     * is requested; it must equal the header that play sends.
     */
    String referer;
    /**
     * Every state given to the listener added in play, in arrival order; runUntil polls it and the
     * tests read its last entry as the final state.
     */
    final List<Integer> states = new ArrayList<>();

    @Before
    public void serve() throws Exception {
        // A 320 by 240 clip with a 400 ms duration, so completion is reached after a short run of
        // the looper.
        byte[] video = webm(320, 240, 400);
        // Port 0 and a backlog of 0 leave both the port and the queue length to the system.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/video.webm", exchange -> {
            referer = exchange.getRequestHeaders().getFirst("Referer");
            // The exact length is sent with 200, so the body goes out with a fixed length rather
            // than chunked.
            exchange.sendResponseHeaders(200, video.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(video);
            }
        });
        server.createContext("/missing.mp4", exchange -> {
            // A length of -1 means no body, so the engine sees an empty 404 response.
            exchange.sendResponseHeaders(404, -1);
            // Closing ends the exchange, since no response body stream is opened here to close it.
            exchange.close();
        });
        server.start();
    }

    @After
    public void stop() {
        // A delay of 0 stops at once without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void chosenEnginePlaysUrlWithHeaders() throws Exception {
        // Type 3 on the served clip: the Referer passed in play must reach the server, and the
        // clip must play to its end.
        VideoView view = play(3, "/video.webm");
        runUntil(VideoView.STATE_PLAYBACK_COMPLETED);
        assertEquals("http://site.test/", referer);
        assertTrue(states.toString(), states.contains(VideoView.STATE_PREPARED));
        assertTrue(states.toString(), states.contains(VideoView.STATE_PLAYING));
        // The size comes from the width and height written into the generated video track.
        assertArrayEquals(new int[]{320, 240}, view.getVideoSize());
        // Completion must be the last recorded state, so no error or other state follows it.
        assertEquals(VideoView.STATE_PLAYBACK_COMPLETED, (int) states.get(states.size() - 1));
    }

    @Test
    public void unplayableUrlReportsError() throws Exception {
        // The 404 must end in an error rather than a stall; runUntil also stops early on an error,
        // so the check is on the last state.
        play(2, "/missing.mp4");
        runUntil(VideoView.STATE_ERROR);
        assertEquals(VideoView.STATE_ERROR, (int) states.get(states.size() - 1));
    }

    @Test
    public void systemEngineInTheIdleStateIsReleased() throws Exception {
        // The engine's mediaPlayer field is replaced with a subclass whose stop throws, so release
        // must reach END even though stopping fails.
        AndroidMediaPlayer engine = new AndroidMediaPlayer(ApplicationProvider.getApplicationContext());
        // as on a device, stop() throws in the idle or error state
        MediaPlayer player = engine.mediaPlayer = new MediaPlayer() {
            @Override
            public void stop() {
                throw new IllegalStateException();
            }
        };
        engine.initPlayer();
        engine.setPlayerEventListener(new VideoView(ApplicationProvider.getApplicationContext()));
        // The poll below waits up to about one second (200 waits of 5 ms) for END, which allows
        // release to finish on another thread.
        engine.release();
        ShadowMediaPlayer shadow = Shadows.shadowOf(player);
        for (int i = 0; i < 200 && shadow.getState() != ShadowMediaPlayer.State.END; i++) Thread.sleep(5);
        assertEquals(ShadowMediaPlayer.State.END, shadow.getState());
    }

    @Test
    public void assetSourceIsReadToItsLastByte() throws Exception {
        // The same 400 ms clip as the one served, written here to a temporary file.
        byte[] video = webm(320, 240, 400);
        File file = File.createTempFile("video", ".webm");
        file.deleteOnExit();
        Files.write(file.toPath(), video);
        // The descriptor spans the whole file from offset 0, so getSize should equal the clip
        // length.
        AssetMediaDataSource source = new AssetMediaDataSource(new AssetFileDescriptor(
                ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), 0, video.length));
        byte[] read = new byte[(int) source.getSize()];
        int n = 0;
        // readAt may return fewer bytes than asked for, so reads repeat at the next offset until
        // the buffer is full or a read returns 0 or less; the array compare then proves the last
        // byte was read.
        for (int r; n < read.length && (r = source.readAt(n, read, n, read.length - n)) > 0; ) n += r;
        assertArrayEquals(video, read);
    }

    /**
     * The state listener is added before start so that no early state is missed, and the URL
     * carries a Referer header for the server to record.
     */
    VideoView play(int playerType, String path) {
        VideoView view = new VideoView(ApplicationProvider.getApplicationContext());
        view.setPlayerFactory(PlayerNames.getFactory(playerType));
        view.addOnStateChangeListener(new BaseVideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                states.add(playState);
            }
        });
        view.setUrl("http://127.0.0.1:" + server.getAddress().getPort() + path,
                Collections.singletonMap("Referer", "http://site.test/"));
        view.start();
        return view;
    }

    void runUntil(int state) throws InterruptedException {
        // Up to 400 rounds, each sleeping 5 ms of real time for the server and engine threads and
        // advancing the main looper clock by 20 ms; the loop ends early on the wanted state or on
        // an error.
        for (int i = 0; i < 400 && !states.contains(state) && !states.contains(VideoView.STATE_ERROR); i++) {
            Thread.sleep(5);
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(20));
        }
        // The recorded states are the failure message, including when an error ended the loop
        // before the wanted state came.
        assertTrue(states.toString(), states.contains(state));
    }

    /** A WebM file of one VP8 track of the given size and duration (ms), with one frame, and the other tracks given. */
    static byte[] webm(int width, int height, float durationMs, byte[]... otherTracks) {
        // Every part is built with element, and nesting is done by passing child elements as the
        // body.
        byte[] header = element(0x1A45DFA3, element(0x4282, "webm".getBytes(StandardCharsets.US_ASCII)));
        // The duration is written as a 4-byte big-endian float of the millisecond value, so 400
        // becomes 400.0f.
        byte[] info = element(0x1549A966, element(0x2AD7B1, uint(1000000)),
                element(0x4489, ByteBuffer.allocate(4).putFloat(durationMs).array()));
        // Width and height are written by uint as four big-endian bytes each.
        byte[] track = element(0xAE, element(0xD7, uint(1)), element(0x83, uint(1)),
                element(0x86, "V_VP8".getBytes(StandardCharsets.US_ASCII)),
                element(0xE0, element(0xB0, uint(width)), element(0xBA, uint(height))));
        byte[] cluster = element(0x1F43B675, element(0xE7, uint(0)),
                element(0xA3, new byte[]{(byte) 0x81, 0, 0, (byte) 0x80, 1, 2, 3, 4}));
        // Extra tracks are appended after the video track inside the same track list; with none,
        // concat of no arrays adds nothing.
        return concat(header, element(0x18538067, info, element(0x1654AE6B, track, concat(otherTracks)), cluster));
    }

    /**
     * Writes an element as the id bytes, then an eight-byte size, then the children joined in
     * order.
     */
    static byte[] element(int id, byte[]... children) {
        byte[] body = concat(children);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Leading zero bytes of the id are skipped. For 0x4282, shifts 24 and 16 give 0, shift 8
        // writes 0x42, and shift 0 writes the low byte 0x82.
        for (int shift = 24; shift >= 0; shift -= 8) {
            if ((id >>> shift) != 0) out.write(id >>> shift);
        }
        // A first size byte of 1 marks a size field eight bytes long, and the remaining seven
        // bytes hold the length big-endian.
        out.write(1);
        // Writes the low seven bytes of the long length, so a 5-byte body gets the size 01 00 00
        // 00 00 00 00 05 in all.
        out.write(ByteBuffer.allocate(8).putLong(body.length).array(), 1, 7);
        out.write(body, 0, body.length);
        return out.toByteArray();
    }

    /**
     * Always four big-endian bytes, so 320 becomes 00 00 01 40.
     */
    static byte[] uint(int value) {
        return ByteBuffer.allocate(4).putInt(value).array();
    }

    /**
     * Joins the arrays in order, and returns an empty array when given none.
     */
    static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) out.write(part, 0, part.length);
        return out.toByteArray();
    }
}
