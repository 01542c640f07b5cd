/*
 * One shared instance: StartupManager.start sets manager to itself, and results maps each startup
 * class to its wrapped result in a concurrent map, so executor threads can write to it at the same
 * time.
 */
package com.lorretec;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The startup run under way (its timings are recorded while one is set) and the result of each
 * startup created, by its class.
 */
public final class StartupResultCache {
    public static final StartupResultCache INSTANCE = new StartupResultCache();

    public final Map<Class<?>, StartupResult> results = new ConcurrentHashMap<>();
    public StartupManager manager;

    public static StartupResultCache getInstance() {
        return INSTANCE;
    }
}
