package com.lorretec;

import xyz.doikki.videoplayer.player.ProgressManager;

/** The player library's progress store: the video view saves and reads the play position by URL. */
public abstract class LongValueStore extends ProgressManager {

    public abstract void putLongValue(String key, long value);

    public abstract long getLongValue(String key);

    @Override
    public void saveProgress(String url, long progress) {
        putLongValue(url, progress);
    }

    @Override
    public long getSavedProgress(String url) {
        return getLongValue(url);
    }
}
