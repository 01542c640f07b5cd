/*
 * Callback contracts for drive loading: one interface for folder listings and an abstract class
 * for a file's play URL.
 */
package com.lorretec;

import com.github.tvbox.osc.bean.DriveFolderFile;

import java.util.List;

/**
 * Hears a drive loader: the entries of the folder it loaded (fromCache when the folder was listed
 * before), or why it could not.
 */
public interface DriveCallback {
    void onLoaded(List<DriveFolderFile> files, boolean fromCache);

    void onError(String message);

    /**
     * Receives a drive file's play URL, or why there is none. The DriveFileClickListener that asks
     * for it is its owner.
     */
    abstract class PlayUrlCallback {
        /**
         * Set once at construction so that an implementation can reach the listener that asked.
         */
        public final DriveFileClickListener owner;

        public PlayUrlCallback(DriveFileClickListener owner) {
            this.owner = owner;
        }

        public abstract void onSuccess(String playUrl);

        public abstract void onFailure(String error);
    }
}
