/*
 * Keeps a list of cues that is loaded on the "subtitle" HandlerThread and read on the main thread.
 * setSubtitlePath clears the list, posts load to that thread and at once calls start, which queues
 * an update on the main-thread handler whose messages go to SubtitleUpdateCallback. load gets the
 * bytes, decodes and parses them, shifts the cues by the current delay and publishes them. The
 * delay is kept both as a number and in the cue times themselves, and adjustDelay keeps the two in
 * step under this object's lock.
 */
package com.lorretec;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The subtitle engine of SimpleSubtitleView. setSubtitlePath loads a subtitle file (an http one is
 * downloaded first) on the engine's own thread, detects its charset with CharsetDetector and parses it
 * into cues, and starts: SubtitleUpdateCallback shows the cue at the player's position on the main
 * thread, where media3's player answers. The delay moves every cue: a positive one shows them later.
 */
public class SubtitleEngine implements SubtitleController, BottomDialog.DelayController {

    public BasePlayer player;
    /**
     * Volatile so the main thread sees the list that load publishes on the worker thread; null
     * while loading or after a failed load.
     */
    public volatile List<SubtitleCue> cues;
    public Handler handler;
    public SubtitleViewUpdater viewUpdater;
    public OnSubtitleChangeListener subtitleView;
    public OnSubtitlePreparedListener preparedListener;
    public String playSubtitleCacheKey;
    /**
     * Milliseconds already added to every cue in cues: with 500, a cue written at 1000 ms holds
     * 1500.
     */
    public int delay;
    public final HandlerThread thread = new HandlerThread("subtitle");

    public SubtitleEngine() {
        // Started before anything else, because HandlerThread.getLooper returns null for a thread
        // that has not started.
        thread.start();
        handler = new Handler(Looper.getMainLooper(), new SubtitleUpdateCallback(this));
    }

    @Override
    public void setSubtitlePath(String path) {
        // Cleared first so no cue of the previous file stays in the list while the new one loads.
        cues = null;
        new Handler(thread.getLooper()).post(() -> {
            try {
                load(path);
            } catch (Exception e) {
                // An HTTP error or an unreadable file is only printed, and cues then stays null.
                e.printStackTrace();
            }
        });
        start();
    }

    void load(String path) throws IOException {
        byte[] bytes;
        // Covers https as well; any other path is read as a local file.
        if (path.startsWith("http")) {
            // The call blocks, but load runs on the engine's thread; the response is closed when
            // the block exits.
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(path).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " for " + path);
                }
                bytes = response.body().bytes();
            }
        } else {
            bytes = Files.readAllBytes(Paths.get(path.replace("file://", "")));
        }
        CharsetDetector detector = new CharsetDetector(null);
        detector.handleData(bytes, 0, bytes.length);
        detector.dataEnd();
        List<SubtitleCue> parsed = SubtitleParser.parse(new String(bytes, detector.charset != null ? detector.charset : "UTF-8"));
        // Holding the same lock as adjustDelay means a delay change either lands before this shift
        // or is applied to the published list, never in between.
        synchronized (this) {
            shift(parsed, delay);
            cues = parsed;
        }
    }

    /**
     * Moves both ends of each cue in place; -500 turns 1000–3000 into 500–2500.
     */
    static void shift(List<SubtitleCue> list, int milliseconds) {
        for (SubtitleCue cue : list) {
            cue.start.mseconds += milliseconds;
            cue.end.mseconds += milliseconds;
        }
    }

    @Override
    public void start() {
        // Removing before sending keeps at most one such message queued, however often start is
        // called.
        handler.removeMessages(2184);
        handler.sendEmptyMessage(2184);
    }

    @Override
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        handler = null;
        // quitSafely still runs a load that was already posted before the looper stops.
        thread.quitSafely();
    }

    /** Sets the delay in milliseconds, e.g. the saved subtitle_time_delay. */
    @Override
    public void setSubtitleDelay(Integer milliseconds) {
        // Turns an absolute delay into a step: from 500 to 2000 the cues move by 1500.
        adjustDelay(milliseconds - delay);
    }

    /** Moves the delay by a step in milliseconds, e.g. -500 from the subtitle dialog. */
    @Override
    public synchronized void adjustDelay(int milliseconds) {
        delay += milliseconds;
        if (cues != null) {
            shift(cues, milliseconds);
        }
    }

    @Override
    public void setSubtitleSource(BasePlayer videoPlayer) {
        player = videoPlayer;
    }

    @Override
    public void setOnSubtitleChangeListener(OnSubtitleChangeListener onSubtitleChangeListener) {
        subtitleView = onSubtitleChangeListener;
    }

    @Override
    public void setOnSubtitlePreparedListener(OnSubtitlePreparedListener onSubtitlePreparedListener) {
        preparedListener = onSubtitlePreparedListener;
    }

    @Override
    public String getPlaySubtitleCacheKey() {
        return playSubtitleCacheKey;
    }

    @Override
    public void setPlaySubtitleCacheKey(String key) {
        playSubtitleCacheKey = key;
    }
}
