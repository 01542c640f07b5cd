/*
 * Static no-op counterparts of the DownloadManager.Listener callbacks. Each takes the listener as
 * an explicit first argument, followed by the manager and the callback's own arguments, and
 * ignores all of them, so calling any of these has no effect.
 */
package com.lorretec;

import androidx.annotation.Nullable;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.scheduler.Requirements;

// Empty default bodies for DownloadManager.Listener callbacks
public final class DownloadListenerNoOp {

    public static void onInitialized(DownloadManager.Listener listener, DownloadManager downloadManager) {}

    /**
     * download is marked nullable and neither it nor finalException is read, so null values pass
     * through without error.
     */
    public static void onDownloadChanged(DownloadManager.Listener listener, DownloadManager downloadManager, @Nullable Download download, Exception finalException) {}

    public static void onDownloadRemoved(DownloadManager.Listener listener, DownloadManager downloadManager, Download download) {}

    public static void onDownloadsPausedChanged(DownloadManager.Listener listener, DownloadManager downloadManager, boolean downloadsPaused) {}

    public static void onRequirementsStateChanged(DownloadManager.Listener listener, DownloadManager downloadManager, Requirements requirements, int notMetRequirements) {}

    public static void onIdle(DownloadManager.Listener listener, DownloadManager downloadManager) {}

    public static void onWaitingForRequirementsChanged(DownloadManager.Listener listener, DownloadManager downloadManager, boolean waitingForRequirements) {}
}
