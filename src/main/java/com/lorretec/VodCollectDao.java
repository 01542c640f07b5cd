/*
 * Room DAO for the vodCollect table that can insert or replace, look up by source key and video
 * id, list all rows newest first by updateTime, and delete by entity or by id.
 */
package com.lorretec;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface VodCollectDao {
    @Delete
    int delete(CollectItem collectItem);

    @Query("delete from vodCollect where `id`=:id")
    void deleteById(int id);

    /**
     * Convenience overload that delegates to deleteById.
     */
    default void delete(int id) {
        deleteById(id);
    }

    @Query("select * from vodCollect where `sourceKey`=:sourceKey and `vodId`=:vodId")
    CollectItem findByKey(String sourceKey, String vodId);

    @Query("select * from vodCollect  order by updateTime desc")
    List<CollectItem> getAll();

    /**
     * With REPLACE, a conflicting row is removed and the new row inserted; the returned long is
     * the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(CollectItem collectItem);
}
