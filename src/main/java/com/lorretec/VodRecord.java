/*
 * Room entity for one play-history row. A video is found by sourceKey together with vodId, as
 * VodRecordDeleteTask does through findByKey. updateTime and position are plain longs.
 */
package com.lorretec;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A row of the play history (table vodRecord): which video of which site, and when it was last played. */
@Entity(tableName = "vodRecord")
public class VodRecord {
    /** The history keeps this many videos, the most recently played. */
    public static final int LIMIT = 100;
    /**
     * Room treats an id of 0 as unset and assigns the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String sourceKey;
    public String vodId;
    public long updateTime;
    /** The player config of this video (JSON: engine "pl", render mode "pr", speed "sp", skip times "st"/"et", tracks). */
    public String playerConfig;
    public String name;
    /** The line and episode played last, and the position reached in it (ms). */
    public String playFlag;
    public String playNote;
    public long position;

    public int getId() {
        return id;
    }
}
