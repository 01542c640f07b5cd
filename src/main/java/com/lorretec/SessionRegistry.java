package com.lorretec;

import java.util.concurrent.ConcurrentHashMap;

public final class SessionRegistry {
    public static final SessionRegistry DEFAULT = null;

    public static final ConcurrentHashMap<String, SessionEntry> registry
            = new ConcurrentHashMap<String, SessionEntry>();

    public static Long cachedStartTime;
    public static long startTimeMillis;

    /**
     * True exactly when the current session state holds a non-null session. A missing session maps
     * to null, not false.
     */
    public static final boolean isActive() {
        SessionState sessionState = SessionState.INSTANCE;
        return KotlinIntrinsics.areEqual(SessionState.getCurrent().session != null ? Boolean.TRUE : null, Boolean.TRUE);
    }
}
