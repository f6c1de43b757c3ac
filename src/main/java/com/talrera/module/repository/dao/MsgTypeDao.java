/*
 * Room queries over MsgType rows: one row, or all rows of a user.
 */
package com.talrera.module.repository.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.talrera.module.repository.MsgType;

import java.util.List;

@Dao
public interface MsgTypeDao {

    /**
     * Returns null when the user has no row of that type; as a plain call it must run off the main
     * thread.
     */
    @Query("SELECT * FROM MsgType WHERE userId = :userId AND type = :type")
    MsgType get(String userId, String type);

    /** Creates or replaces the row of the user and type. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MsgType msgType);

    /**
     * The LiveData runs the query in the background and emits again whenever the MsgType table
     * changes.
     */
    @Query("SELECT * FROM MsgType WHERE userId = :userId")
    LiveData<List<MsgType>> loadAllAsync(String userId);
}
