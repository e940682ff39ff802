/*
 * Calls MainDao directly on the app's Room database to test tracker rows keyed by date, the points
 * sum and day count, deleting a day, and the user row with id 7. Each test sees empty tables
 * because AppTest drops the singleton after every test.
 */
package com.solnoria.skincare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solnoria.skincare.models.TrackerData;
import com.solnoria.skincare.models.User;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class DatabaseTest extends AppTest {

    private final MainDao dao = RoomDB.getInstance(RuntimeEnvironment.getApplication()).mainDao();

    @Test
    public void trackerRowIsInsertedUpdatedAndReadByItsDate() {
        // The arguments are date, water, face wash, moisturizing, steps, sleep, make-up removal,
        // sunscreen and face scrub, so 3 lands in moisturizing and 4000 in steps; points are not
        // set here.
        dao.insert(new TrackerData("2025-03-07", 1, 2, 3, 4000, 5, 1, 0, 1));
        TrackerData day = dao.getTrackerData("2025-03-07").get(0);
        day.setWaterTaken(6);
        dao.update(day);

        List<TrackerData> read = dao.getTrackerData("2025-03-07");
        // Exactly one row is read back, which shows that update replaced the row found by its date
        // key rather than adding a second one.
        assertEquals(1, read.size());
        assertEquals(6, read.get(0).getWaterTaken());
        assertEquals(3, read.get(0).getMoisturizing());
        assertEquals(4000, read.get(0).getSteps());
        assertTrue(dao.getTrackerData("2025-03-08").isEmpty());
    }

    @Test
    public void pointsAndDaysAddUpOverDaysAndResetDeletesADay() {
        TrackerData first = new TrackerData("2025-03-06", 0, 0, 0, 0, 0, 0, 0, 0);
        first.setPoints(10);
        TrackerData second = new TrackerData("2025-03-07", 0, 0, 0, 0, 0, 0, 0, 0);
        second.setPoints(15);
        dao.insert(first);
        dao.insert(second);
        // The sum adds points over all rows (10 + 15 = 25), and gettrace counts the rows (2).
        assertEquals(25, dao.getPointsSum());
        assertEquals(2, dao.gettrace());

        // reset deletes the row by its date, which leaves 15 points over 1 day.
        dao.reset(first);
        assertTrue(dao.getTrackerData("2025-03-06").isEmpty());
        assertEquals(15, dao.getPointsSum());
        assertEquals(1, dao.gettrace());
    }

    @Test
    public void userRowIsInsertedUpdatedAndReadWithItsRemindersOff() {
        dao.insert(new User(7, "Mira", "", ""));
        User user = dao.getUserData(7).get(0);
        // A new User has all seven reminder flags off.
        assertEquals("0000000", user.getReminder());

        user.setBio("Dry cheeks in winter");
        user.setEmail("mira@mail.example");
        dao.update(user);

        User read = dao.getUserData(7).get(0);
        assertEquals("Mira", read.getFirstName());
        assertEquals("Dry cheeks in winter", read.getBio());
        assertEquals("mira@mail.example", read.getEmail());
        // The goal keeps the empty string it was built with, because update writes back the fields
        // that were read.
        assertEquals("", read.getGoal());
        assertTrue(dao.getUserData(8).isEmpty());
    }
}
