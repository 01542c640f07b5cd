/*
 * Contract for a subtitle controller that is given a source player, a subtitle path, a cache key,
 * a delay in milliseconds and change and prepared listeners, and that can be started and
 * destroyed.
 */
package com.lorretec;

public interface SubtitleController {
    void destroy();

    String getPlaySubtitleCacheKey();

    void setOnSubtitleChangeListener(OnSubtitleChangeListener onSubtitleChangeListener);

    void setOnSubtitlePreparedListener(OnSubtitlePreparedListener onSubtitlePreparedListener);

    void setPlaySubtitleCacheKey(String key);

    void setSubtitlePath(String path);

    void setSubtitleSource(BasePlayer videoPlayer);
    void setSubtitleDelay(Integer milliseconds);
    void start();

    interface OnSubtitleChangeListener {
    }

    public interface OnSubtitlePreparedListener {
    }
}
