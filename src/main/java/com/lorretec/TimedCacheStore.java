/*
 * Keeps playback positions in the in-memory cache under a hashed key. Reads are floored at the
 * start offset "st" taken from the fragment's extra JSON.
 */
package com.lorretec;

import org.json.JSONException;

import com.blankj.utilcode.util.CacheMemoryUtils;

public class TimedCacheStore extends LongValueStore {
    public final BasePlayerFragment config;

    public TimedCacheStore(BasePlayerFragment config) {
        this.config = config;
    }

    @Override
    public long getLongValue(String key) {
        int startSeconds = 0;
        try {
            // A missing or unreadable "st" is caught and leaves the floor at 0.
            startSeconds = this.config.extra.getInt("st");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long startMs = (long) (startSeconds * 1000);
        if (CacheMemoryUtils.getInstance().get(HashUtil.hash(key)) == null) {
            return startMs;
        }
        long storedMs = ((Long) CacheMemoryUtils.getInstance().get(HashUtil.hash(key))).longValue();
        // Returns the larger value. With st at 30 the floor is 30000, so a stored 12000 gives
        // 30000 and a stored 45000 gives 45000.
        return storedMs < startMs ? startMs : storedMs;
    }

    @Override
    public void putLongValue(String key, long value) {
        // Nothing is saved while recordId is 0.
        if (this.config.recordId == 0) {
            return;
        }
        CacheMemoryUtils.getInstance().put(HashUtil.hash(key), value);
    }
}
