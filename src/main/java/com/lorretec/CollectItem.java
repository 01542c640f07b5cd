/*
 * Room entity for favourites, with getId exposing the generated key.
 */
package com.lorretec;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A favourite video (table vodCollect): its site, id and title, and when it was collected. */
@Entity(tableName = "vodCollect")
public class CollectItem {
    /**
     * Room fills this in on insert while its value is 0.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String sourceKey;
    public String vodId;
    public String name;
    public long updateTime;

    public int getId() {
        return id;
    }
}
