/*
 * StartupManager implements this and passes itself to every StartupTask it creates.
 */
package com.lorretec;

/**
 * Told when a startup task has run: the task, its result and the sorted store of tasks.
 */
public interface StartupDispatcher {

    void onResult(Startup<?> startup, Object result, StartupSortStore sortStore);

}
