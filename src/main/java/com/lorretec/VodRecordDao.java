/*
 * Room data access for the vodRecord table. It inserts records, replacing a row on conflict, looks
 * one up by source key and vod id, lists and counts records, and trims the table.
 */
package com.lorretec;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface VodRecordDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(VodRecord o);

    @Delete
    int delete(VodRecord o);

    @Query("DELETE FROM vodRecord")
    int deleteAll();

    /**
     * Keeps the size most recently updated rows and deletes the rest; with 30 rows and size 20,
     * the 10 oldest by updateTime are deleted.
     */
    @Query("DELETE FROM vodRecord where id NOT IN (SELECT id FROM vodRecord ORDER BY updateTime desc LIMIT :size)")
    int deleteOldest(int size);

    /**
     * Returns null when no row matches both values.
     */
    @Query("select * from vodRecord where `sourceKey`=:sourceKey and `vodId`=:vodId")
    VodRecord findByKey(String sourceKey, String vodId);

    @Query("select * from vodRecord order by updateTime desc limit :size")
    List<VodRecord> findRecent(int size);


    @Query("select count(*) from vodRecord")
    int getCount();

    /** Opens the database and runs one query, so that later calls find it ready. */
    default void preload() {
        getCount();
    }
}
