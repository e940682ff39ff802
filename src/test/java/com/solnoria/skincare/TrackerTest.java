/*
 * Checks the tracker and what it feeds: counters stored in one row per day, keyed by "yyyy-MM-dd"
 * and read back with row(); the caps and toggles on the tracker's buttons; picking another day;
 * step sync through Google sign-in; the details page with its chart; and the points page. Each
 * test reads the row right after tapping, so every tap must write to the database at once. Dates
 * passed to onDateSet use zero-based months, so 2 is March.
 */
package com.solnoria.skincare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.widget.ImageView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.zbn;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.HistoryClient;
import com.solnoria.skincare.models.TrackerData;
import com.solnoria.skincare.ui.Tracker.TrackerFragment;
import com.solnoria.skincare.ui.TrackerDeatailsFragment;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TrackerTest extends AppTest {

    /**
     * Builds the key format the rows use, for example "2025-03-07", in the default time zone.
     */
    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static TrackerData row(AppActivity app, String date) {
        // First row for that date; it throws if none exists, so it is only called once the tracker
        // has made a row for the day.
        return RoomDB.getInstance(app).mainDao().getTrackerData(date).get(0);
    }

    /**
     * Seven buttons each add one to today's row; leaving for remedies and coming back shows the
     * same counts again.
     */
    @Test
    public void countersAddToTodayAndAreShownAgainOnANewTrackerPage() {
        AppActivity app = signUp();
        // Only checks that the banner carries an ad unit id.
        assertNotNull(((AdView) app.findViewById(R.id.adView)).getAdUnitId());
        tap(app.findViewById(R.id.plusWater));
        tap(app.findViewById(R.id.plusWater));
        tap(app.findViewById(R.id.plusMoisturizer));
        tap(app.findViewById(R.id.plsFaceWash));
        tap(app.findViewById(R.id.plusFaceScrub));
        tap(app.findViewById(R.id.plusSleep));
        tap(app.findViewById(R.id.applySunscreen));
        assertEquals("2", text(app, R.id.waterVal));
        TrackerData stored = row(app, today());
        assertEquals(2, stored.getWaterTaken());
        assertEquals(1, stored.getMoisturizing());
        assertEquals(1, stored.getFacewash());
        assertEquals(1, stored.getFacescrub());
        assertEquals(1, stored.getSleep());
        assertEquals(1, stored.getSunscreen());

        tap(app.findViewById(R.id.remedies));
        tap(app.findViewById(R.id.openTracker));
        assertEquals("2", text(app, R.id.waterVal));
        assertEquals("1", text(app, R.id.faceScrubValue));
    }

    /**
     * Face wash stops at three: the third tap swaps the button's image for the green check and
     * disables it, so a fourth tap cannot count.
     */
    @Test
    public void aCounterAtItsMaximumTurnsGreenAndIsDisabled() {
        AppActivity app = signUp();
        ImageView faceWash = app.findViewById(R.id.plsFaceWash);
        tap(faceWash);
        tap(faceWash);
        assertTrue(faceWash.isEnabled());
        tap(faceWash);
        assertFalse(faceWash.isEnabled());
        assertEquals(R.drawable.ic_checkgreen, shadowOf(faceWash.getDrawable()).getCreatedFromResId());
    }

    /**
     * Makeup removal is a switch, not a counter: a second tap sets it back to 0, and the button
     * stays enabled.
     */
    @Test
    public void makeupTogglesOnAndBackToZero() {
        AppActivity app = signUp();
        tap(app.findViewById(R.id.removeMakeup));
        assertEquals(1, row(app, today()).getRemovemakeup());
        tap(app.findViewById(R.id.removeMakeup));
        assertEquals(0, row(app, today()).getRemovemakeup());
        assertTrue(app.findViewById(R.id.removeMakeup).isEnabled());
    }

    /**
     * Tapping the date shows the picker tagged "Tracker Date"; the test then calls the listener
     * itself instead of driving the dialog.
     */
    @Test
    public void aPickedDayGetsItsOwnRow() {
        AppActivity app = signUp();
        tap(app.findViewById(R.id.curDate));
        assertNotNull(app.getSupportFragmentManager().findFragmentByTag("Tracker Date"));

        ((TrackerFragment) page(app)).onDateSet(null, 2025, 2, 7);
        // Month 2 is March because months count from zero; the label carries two trailing spaces,
        // and picking the day alone creates its row with zero water.
        assertEquals("Mar 7  ", text(app, R.id.curDate));
        assertEquals(0, row(app, "2025-03-07").getWaterTaken());
        // With a day picked, the plus button counts on that day's row and leaves today's row at
        // zero.
        tap(app.findViewById(R.id.plusWater));
        assertEquals(1, row(app, "2025-03-07").getWaterTaken());
        assertEquals(0, row(app, today()).getWaterTaken());
    }

    /**
     * Without a signed-in account the first sync starts Google's sign-in hub activity and shows no
     * steps.
     */
    @Test
    public void stepSyncAsksForPermissionThenStoresTodaysStepsCappedAt10000() {
        AppActivity app = signUp();
        tap(app.findViewById(R.id.syncStep));
        assertTrue(shadowOf(app).getNextStartedActivity().getComponent().getClassName().endsWith("SignInHubActivity"));
        assertEquals("0", text(app, R.id.stepsValue));

        // The host's part: the account that Google Play services' sign-in store keeps once the
        // user grants the permission (zbn is that store in play-services-auth 21.4.0).
        zbn.zba(app).zbc(GoogleSignInOptions.DEFAULT_SIGN_IN,
                GoogleSignInAccount.fromAccountAndScopes(new Account("mira@mail.example", "com.google"),
                        new Scope("https://www.googleapis.com/auth/fitness.activity.write")));
        // no steps recorded today
        tap(app.findViewById(R.id.syncStep));
        // With an account but nothing recorded today, the sync still shows 0.
        assertEquals("0", text(app, R.id.stepsValue));
        // 3000 steps recorded within today are read back, shown and stored.
        HistoryClient.recordSteps(app, System.currentTimeMillis(), 3000);
        tap(app.findViewById(R.id.syncStep));
        assertEquals("3000", text(app, R.id.stepsValue));
        assertEquals(3000, row(app, today()).getSteps());

        // Another 9000 brings the day's total to 12000, over the limit, so 10000 is shown and
        // stored.
        HistoryClient.recordSteps(app, System.currentTimeMillis(), 9000);
        tap(app.findViewById(R.id.syncStep));
        assertEquals("10000", text(app, R.id.stepsValue));
        assertEquals(10000, row(app, today()).getSteps());
    }

    /**
     * Face scrub's target is 1, so its details page reads "0/1"; minus is disabled at zero and
     * enabled again after plus, and each press writes today's row at once.
     */
    @Test
    public void detailsChangeTheCountAndMinusStopsAtZero() {
        AppActivity app = signUp();
        tap(app.findViewById(R.id.faceScrubProgress));
        assertTrue(page(app) instanceof TrackerDeatailsFragment);
        assertEquals("Face Scrub", text(app, R.id.detailedViewText));
        assertEquals("0/1", text(app, R.id.progressText));
        assertFalse(app.findViewById(R.id.minusBig).isEnabled());

        tap(app.findViewById(R.id.plusBig));
        assertEquals("1/1", text(app, R.id.progressText));
        assertEquals(1, row(app, today()).getFacescrub());
        assertTrue(app.findViewById(R.id.minusBig).isEnabled());
        tap(app.findViewById(R.id.minusBig));
        assertEquals("0/1", text(app, R.id.progressText));
        assertEquals(0, row(app, today()).getFacescrub());
        assertFalse(app.findViewById(R.id.minusBig).isEnabled());
    }

    /**
     * Four waters go on March 5, then March 7 is picked and its water details are opened, showing
     * 0 of a target of 8. The chart covers the seven days ending on the picked day, newest first:
     * position 0 is March 7, 2 is March 5 and 6 is March 1, so entry 2 holds the 4 and entry 0
     * holds 0.
     */
    @Test
    public void theChartOfAPastDayShowsTheWaterOfTheWeekEndingThatDay() {
        AppActivity app = signUp();
        TrackerFragment tracker = (TrackerFragment) page(app);
        tracker.onDateSet(null, 2025, 2, 5);
        for (int i = 0; i < 4; i++) {
            tap(app.findViewById(R.id.plusWater));
        }
        tracker.onDateSet(null, 2025, 2, 7);
        tap(app.findViewById(R.id.waterProgress));

        assertEquals("0/8", text(app, R.id.progressText));
        LineChart chart = app.findViewById(R.id.dataGraph);
        XAxis axis = chart.getXAxis();
        assertEquals("MAR, 07", axis.getValueFormatter().getAxisLabel(0, axis));
        assertEquals("MAR, 05", axis.getValueFormatter().getAxisLabel(2, axis));
        assertEquals("MAR, 01", axis.getValueFormatter().getAxisLabel(6, axis));
        assertEquals(4f, chart.getData().getDataSets().get(0).getEntries().get(2).getY(), 0f);
        assertEquals(0f, chart.getData().getDataSets().get(0).getEntries().get(0).getY(), 0f);
    }

    /**
     * Today's row is written at every habit's target straight through the DAO, then the points
     * page is opened from the profile. Five habits at target give five stars of five points each,
     * 25 of 25, and that score is stored on the row and shown with a day count of 1.
     */
    @Test
    public void pointsGiveAStarForEachHabitAtItsTarget() {
        AppActivity app = signUp();
        MainDao dao = RoomDB.getInstance(app).mainDao();
        dao.update(new TrackerData(today(), 8, 3, 3, 10000, 0, 0, 1, 0));
        tap(app.findViewById(R.id.profileBtn));
        tap(app.findViewById(R.id.skincarePointsBtn));

        assertTrue(page(app) instanceof PointsFragment);
        assertNotNull(((AdView) app.findViewById(R.id.adView)).getAdUnitId());
        // "Today" with two trailing spaces is the label while no other day is picked.
        assertEquals("Today  ", text(app, R.id.dateText_Points));
        assertEquals("25/25", text(app, R.id.points));
        for (int star : new int[] {R.id.waterpts, R.id.moisturisepts, R.id.washpts, R.id.skinpts, R.id.walkpts}) {
            assertEquals(R.drawable.ic_star_with_number_five_yellow,
                    shadowOf(((ImageView) app.findViewById(star)).getDrawable()).getCreatedFromResId());
        }
        assertEquals(25, row(app, today()).getPoints());
        assertEquals("25", text(app, R.id.score));
        assertEquals("1", text(app, R.id.dayTrace));
    }

    /**
     * One water tap today is far below target. Picking March 7 shows 0 of 25 with the plain star
     * and stores 0 points on that day's new row, and the day count becomes 2, counting March 7
     * beside today.
     */
    @Test
    public void aPickedDayWithNothingDoneScoresZeroAndCountsAsADay() {
        AppActivity app = signUp();
        tap(app.findViewById(R.id.plusWater));
        tap(app.findViewById(R.id.profileBtn));
        tap(app.findViewById(R.id.skincarePointsBtn));

        ((PointsFragment) page(app)).onDateSet(null, 2025, 2, 7);
        assertEquals("Mar 7  ", text(app, R.id.dateText_Points));
        assertEquals("0/25", text(app, R.id.points));
        assertEquals(R.drawable.ic_star_with_number_five,
                shadowOf(((ImageView) app.findViewById(R.id.waterpts)).getDrawable()).getCreatedFromResId());
        assertEquals(0, row(app, "2025-03-07").getPoints());
        assertEquals("2", text(app, R.id.dayTrace));
    }
}
