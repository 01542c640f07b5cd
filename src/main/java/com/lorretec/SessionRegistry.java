/*
 * Static holder for a concurrent map from string keys to cost models, plus start-time fields. It
 * reports itself active or enabled according to whether the startup result cache's manager is set.
 */
package com.lorretec;

import java.util.concurrent.ConcurrentHashMap;

public final class SessionRegistry {
    public static final SessionRegistry DEFAULT = null;
    public static final SessionRegistry INSTANCE = DEFAULT;

    public static final ConcurrentHashMap<String, CostTimesModel> registry
            = new ConcurrentHashMap<String, CostTimesModel>();

    public static Long cachedStartTime;
    public static long startTimeMillis;

    public static final boolean isActive() {
        // The non-null check becomes TRUE or null before it is compared with TRUE.
        return KotlinIntrinsics.areEqual(StartupResultCache.getInstance().manager != null ? Boolean.TRUE : null, Boolean.TRUE);
    }

    public static boolean isEnabled() {
        return isActive();
    }
}
