/*
 * Singleton access to cache entries keyed by string, built on BaseDao with a CacheDbHelper; the
 * nested holder creates the instance on first use of INSTANCE.
 */
package com.lorretec;

import java.util.List;

public class KeyValueStore extends BaseDao<CacheEntity<?>> {
    public static class InstanceHolder {
        public static final KeyValueStore INSTANCE = new KeyValueStore();
    }

    private KeyValueStore() {
        super(new CacheDbHelper());
    }

    public boolean deleteAll() {
        return super.delete(null, null);
    }

    public boolean deleteByKey(String key) {
        // A null key is rejected before any database call.
        if (null == key) {
            return false;
        }
        return super.delete("key=?", new String[]{key});
    }

    public CacheEntity<?> getByKey(String key) {
        if (null == key) {
            return null;
        }
        List<CacheEntity<?>> entries = super.query("key=?", new String[]{key});
        // If several rows share the key, only the first returned is used; no match gives null.
        return entries.size() > 0 ? entries.get(0) : null;
    }


}
