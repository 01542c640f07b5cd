package com.lorretec;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A row of the play history (table vodRecord): which video of which site, and when it was last played. */
@Entity(tableName = "vodRecord")
public class VodRecord {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String sourceKey;
    public String vodId;
    public long updateTime;
    /** The player config of this video (JSON: engine "pl", render mode "pr", speed "sp", skip times "st"/"et", tracks). */
    public String playerConfig;

    public int getId() {
        return id;
    }
}
