/*
 * Room entity for a saved drive; Room generates the id on insert.
 */
package com.lorretec;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A saved drive (table storageDriver): a local folder's path or a web drive's name, its type and its JSON settings. */
@Entity(tableName = "storageDriver")
public class DriveData {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String name;
    public DriveType type;
    /**
     * For WebDAV drives, DriveDataDialog writes url, initPath and, optionally, username and
     * password here.
     */
    public String configJson;

    public int getId() {
        return id;
    }

    public enum DriveType {
        LOCAL,
        WEBDAV,
        ALISTWEB
    }
}
