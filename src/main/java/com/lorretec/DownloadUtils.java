/*
 * Static state and checks for download links. The list fields and current-task fields are shared
 * by every caller, and the is* methods classify a link by its scheme or file extension, ignoring
 * case.
 */
package com.lorretec;

import com.github.tvbox.osc.base.App;
import com.xunlei.downloadlib.parameter.TorrentFileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Magnet, thunder, torrent and other download links: the play list being built from them, the
 * torrent files and other urls its entries point at, and the download task running now.
 */
public class DownloadUtils {
    /**
     * Computed when the class loads, so App.getInstance() must already return the app at that
     * point.
     */
    public static String downloadDir = App.getInstance().getCacheDir().getAbsolutePath() + File.separator + "thunder";
    public static long currentTaskId;
    public static String currentUrl;
    public static String currentFileName;
    public static final List<String> playList = new ArrayList<>();
    public static final List<TorrentFileInfo> torrentFiles = new ArrayList<>();
    public static final List<String> otherUrls = new ArrayList<>();

    /**
     * The extensions are lowercase, matching the lowercased suffix that isPlayableFile looks up.
     */
    private static final List<String> PLAYABLE = Arrays.asList("3gp", "avi", "flv", "m2ts", "m4v", "mkv", "mov",
            "mp4", "mpeg", "mpg", "rm", "rmvb", "ts", "webm", "wmv");

    public interface DownloadCallback {
        /** Play lists ("name$url#...") by the index of the episode list they come from. */
        void onSuccess(Map resultMap);

        void onError(int code, String msg);
    }

    public static boolean isThunderUrl(String url) {
        return url.toLowerCase().startsWith("thunder://");
    }

    public static boolean isTorrentUrl(String url) {
        return url.split("\\?")[0].toLowerCase().endsWith(".torrent");
    }

    /** Links that the download library fetches as they are: ed2k and ftp. */
    public static boolean isOtherUrl(String url) {
        String lower = url.toLowerCase();
        return lower.startsWith("ed2k://") || lower.startsWith("ftp://");
    }

    public static boolean isPlayableFile(String fileName) {
        // The extension is the text after the last dot; with no dot, the whole name is looked up,
        // so "movie" is not playable and "a.MKV" is.
        return PLAYABLE.contains(fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase());
    }
}
