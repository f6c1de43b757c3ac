/*
 * Room database holding MsgType and PlayGuide rows in one file, with one lazily built instance per
 * process. Its DAOs are reached through that instance.
 */
package com.talrera.module.repository;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.talrera.module.repository.dao.MsgTypeDao;
import com.talrera.module.repository.dao.PlayGuideDao;

/** The app's Room database: unread counters and shown play guides. */
@Database(entities = {MsgType.class, PlayGuide.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    // volatile lets the double-checked locking in getInstance publish the finished instance to
    // other threads.
    private static volatile AppDatabase instance;

    public abstract MsgTypeDao unreadDao();

    public abstract PlayGuideDao playGuideDao();

    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // Using the application context keeps the database from holding on to an
                    // activity.
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "wawa.db").build();
                }
            }
        }
        return instance;
    }
}
