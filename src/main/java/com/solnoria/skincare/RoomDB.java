package com.solnoria.skincare;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.solnoria.skincare.models.DateConverter;
import com.solnoria.skincare.models.TrackerData;
import com.solnoria.skincare.models.User;

/**
 * The app's Room database: one instance for the whole app. The screens call the DAO on the main
 * thread, so main-thread queries are allowed.
 */
@Database(entities = {TrackerData.class, User.class}, version = 1, exportSchema = false)
@TypeConverters(DateConverter.class)
public abstract class RoomDB extends RoomDatabase {

    private static RoomDB database;

    private static final String DATABASE_NAME = "skincare";

    public synchronized static RoomDB getInstance(Context context) {
        if (database == null) {
            database = Room.databaseBuilder(context.getApplicationContext(), RoomDB.class, DATABASE_NAME)
                    .allowMainThreadQueries()
                    .build();
        }
        return database;
    }

    public abstract MainDao mainDao();
}
