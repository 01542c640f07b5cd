/*
 * Room access to the storageDriver table, which reads, inserts, updates and deletes DriveData
 * rows.
 */
package com.lorretec;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface StorageDriverDao {
    @Query("select * from storageDriver order by id")
    List<DriveData> getAll();

    /**
     * A row whose key clashes is replaced; the returned long is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(DriveData storageDrive);

    @Query("delete from storageDriver where `id`=:id")
    void deleteById(int id);

    default void delete(int id) {
        deleteById(id);
    }

    /**
     * Matches the row by primary key and returns how many rows changed.
     */
    @Update
    int update(DriveData storageDrive);
}
