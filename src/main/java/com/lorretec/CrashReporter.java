/*
 * Keeps one process-wide instance and a count of playback errors. For each search, it parses each
 * site's reply, filters the videos by keyword and publishes the growing list as LiveData.
 */
package com.lorretec;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.github.tvbox.osc.bean.Movie;
import com.github.tvbox.osc.bean.SourceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports a playback error: each report is counted and written to the app's log. A search's
 * instance collects the results of its sites (SearchTask): each site's answer is read by the site's
 * type (XML for type 0, JSON else), and the videos found so far are posted to results.
 */
public class CrashReporter {
    /**
     * Created when the class loads; getInstance always returns this one object.
     */
    private static final CrashReporter instance = new CrashReporter();
    public int reports;
    /**
     * Guarded by this: addResult writes to it under the lock and getItems reads it under the lock.
     */
    public final ArrayList<Movie.Video> items = new ArrayList<>();
    public final MutableLiveData<List<Movie.Video>> results = new MutableLiveData<>();
    /** Told when the search stops early with enough results. */
    public TaskDispatcher.Callback<Object> finishListener;

    public static CrashReporter getInstance() {
        return instance;
    }

    public void report() {
        reports++;
        Log.e("CrashReporter", "playback error report " + reports);
    }

    public synchronized List<Movie.Video> getItems() {
        // Returns the live list, not a copy, so a caller reading it after the lock is released may
        // see later additions.
        return items;
    }

    /** Whether a found video is kept: with the lab setting search_result_type on (the default), only one whose name holds the keyword. */
    public static boolean matches(Movie.Video video, String keyword) {
        // Example: the keyword "Movie" keeps "Big Movie 2" but drops "movie", since contains is
        // case-sensitive; with the setting off, every video is kept.
        return !CacheSettings.getBoolean("search_result_type", true) || (video.name != null && video.name.contains(keyword));
    }

    /** A site's answer to the search for keyword; empty when the site failed. */
    public void addResult(String content, SourceBean source, String keyword) {
        // An empty or null reply posts nothing.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        List<Movie.Video> videos;
        try {
            videos = source.getType() == 0 ? SiteViewModel.videos(SiteViewModel.xml(content), source.getKey()).videoList
                    : SiteViewModel.videos(content, source.getKey()).videoList;
        } catch (Throwable e) {
            // A reply that fails to parse is dropped without changing results.
            return;
        }
        synchronized (this) {
            for (Movie.Video video : videos) {
                if (matches(video, keyword)) {
                    items.add(video);
                }
            }
            // A copy is posted, so observers never hold the list that later sites extend;
            // postValue may be called from worker threads.
            results.postValue(new ArrayList<>(items));
        }
    }
}
