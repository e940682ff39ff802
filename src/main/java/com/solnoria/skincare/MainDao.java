/*
 * Declares the operations the app calls through RoomDB.mainDao(): insert, read and update for
 * TrackerData by date and User by sNo, plus getPointsSum, gettrace and reset.
 */
package com.solnoria.skincare;

import com.solnoria.skincare.models.TrackerData;
import com.solnoria.skincare.models.User;

import java.util.List;

public interface MainDao {
    void insert(TrackerData trackerData);

    List<TrackerData> getTrackerData(String date);

    void update(TrackerData trackerData);

    void insert(User user);

    List<User> getUserData(int sNo);

    void update(User user);

    int getPointsSum();

    int gettrace();

    void reset(TrackerData trackerData);
}
