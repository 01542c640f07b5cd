/*
 * Builds one DriveData row from the caller's values and inserts it through the shared
 * AppDatabase's drive DAO.
 */
package com.lorretec;

import com.google.gson.JsonObject;

/** Saves new drives in the database's storageDriver table. */
public final class DriveManager {

    /** A local folder's path or a web drive's name, its type, and its settings (null for a local folder). */
    public static void addDrive(String name, DriveData.DriveType type, JsonObject config) {
        DriveData drive = new DriveData();
        drive.name = name;
        drive.type = type;
        // The settings object is stored as its JSON text, and a null config leaves configJson
        // null, so a local folder's row carries no settings text.
        drive.configJson = config == null ? null : config.toString();
        AppDatabase.getInstance().getDriveDao().insert(drive);
    }
}
