/*
 * Room access to PlayGuide rows by user and play type.
 */
package com.talrera.module.repository.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.talrera.module.repository.PlayGuide;

@Dao
public interface PlayGuideDao {

    /**
     * Returns null when there is no row yet.
     */
    @Query("SELECT * FROM PlayGuide WHERE userId = :userId AND playTypeId = :playTypeId")
    PlayGuide getUserPlayRoom(String userId, String playTypeId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PlayGuide playGuide);

    /**
     * Changes only an existing row matched by its key; a missing row is not created.
     */
    @Update
    void update(PlayGuide playGuide);
}
