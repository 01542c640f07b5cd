/*
 * Holds a fixed list of playable extensions, with a case-insensitive test against it.
 */
package com.lorretec;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** The file extensions that a drive opens in the player. */
public final class DriveTypes {
    public static final List<String> MEDIA_TYPES = Arrays.asList("mp4", "mkv", "avi", "flv", "ts", "m3u8", "mov",
            "wmv", "rm", "rmvb", "webm", "mpg", "mpeg", "m4v", "3gp", "mp3", "m4a", "aac", "flac", "wav");

    public static boolean isMediaType(String fileType) {
        // Locale.ROOT keeps the match independent of the device language, so MKV matches mkv, and
        // a null type gives false. List entries must stay lowercase and without a dot.
        return fileType != null && MEDIA_TYPES.contains(fileType.toLowerCase(Locale.ROOT));
    }
}
