/*
 * Passes the folder to FileDownloadCallback with null as its second argument. On success the
 * response body is cast to File, and its absolute path goes with the player to applySubtitle on
 * the SubtitleLoader companion.
 */
package com.lorretec;

import java.io.File;

/**
 * Downloads an external subtitle into the subtitle folder, then hands the file to the player
 * through SubtitleLoader.applySubtitle.
 */
public class SubtitleDownloadCallback extends FileDownloadCallback {
    public final String language;
    public final BasePlayer player;

    public SubtitleDownloadCallback(String language, BasePlayer player, String folder) {
        super(folder, null);
        this.language = language;
        this.player = player;
    }

    @Override
    public void onSuccess(ResponseData result) {
        SubtitleLoader.Companion.applySubtitle(player, ((File) result.body).getAbsolutePath());
    }
}
