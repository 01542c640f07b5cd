/*
 * Singleton task that calls preload on the DAO of the shared app database instance.
 */
package com.lorretec;

public final class PreloadRunnable implements Runnable {
    public static final PreloadRunnable INSTANCE = new PreloadRunnable();

    @Override // java.lang.Runnable
    public final void run() {
        AppDatabase.getInstance().getDao().preload();
    }
}
