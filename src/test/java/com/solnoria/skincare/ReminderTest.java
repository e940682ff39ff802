/*
 * Drives the reminder page after a sign-up and checks each toggle three ways: the seven-character
 * flag string stored on the user row read with key 7, where each reminder owns one place; the
 * button's text and drawn colour; and the alarms held by Robolectric's AlarmManager shadow. The
 * last test calls AlarmReceiver directly to check the notification it posts. The helpers build on
 * AppTest's signUp, tap and text, so every test here starts from a signed-up app.
 */
package com.solnoria.skincare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPendingIntent;

import java.util.List;

public class ReminderTest extends AppTest {

    /**
     * Signs up first, since the reminder button sits on the main activity's bottom bar, then
     * checks the page title so later lookups are known to hit the reminder page.
     */
    private static AppActivity openReminders() {
        AppActivity app = signUp();
        tap(app.findViewById(R.id.reminder));
        assertEquals("Reminder you can set", text(app, R.id.otherBarText));
        return app;
    }

    private static String reminders(AppActivity app) {
        // Reads the stored flags rather than the screen, so each assertion proves what was saved;
        // get(0) throws if no user row exists under key 7.
        return RoomDB.getInstance(app).mainDao().getUserData(7).get(0).getReminder();
    }

    private static List<ShadowAlarmManager.ScheduledAlarm> alarms(AppActivity app) {
        // Lists only the alarms still scheduled, so a cancelled reminder drops out of the count.
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    /** The colour drawn at the left middle of a button, on its background and clear of its word. */
    private static int drawnColour(View button) {
        // The button must already be laid out, because createBitmap throws on a zero width or
        // height; the test that calls this runs in native graphics mode, where drawing fills the
        // bitmap's pixels.
        Bitmap bitmap = Bitmap.createBitmap(button.getWidth(), button.getHeight(), Bitmap.Config.ARGB_8888);
        button.draw(new Canvas(bitmap));
        return bitmap.getPixel(4, button.getHeight() / 2);
    }

    /**
     * Setting walk writes 1 into place 6, setting water adds place 3, and disabling walk clears
     * only place 6, so each reminder's flag and alarm change without touching the other's.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eachReminderIsSetAndDisabledOnItsOwn() {
        AppActivity app = openReminders();
        ((Spinner) app.findViewById(R.id.walkSpinner)).setSelection(1);
        // Spinner position 1 is expected to repeat every two hours, 2 * 60 * 60 * 1000 = 7,200,000
        // ms.
        tap(app.findViewById(R.id.walkButton));
        assertEquals("0000001", reminders(app));
        assertEquals("Disable", text(app, R.id.walkButton));
        assertEquals(Color.parseColor("#8BC34A"), drawnColour(app.findViewById(R.id.walkButton)));
        assertEquals(1, alarms(app).size());
        assertEquals(2 * 60 * 60 * 1000L, alarms(app).get(0).interval);

        // Water is set with its spinner untouched; only the alarm count is checked for it.
        tap(app.findViewById(R.id.waterButton));
        assertEquals("0001001", reminders(app));
        assertEquals(2, alarms(app).size());

        tap(app.findViewById(R.id.walkButton));
        assertEquals("0001000", reminders(app));
        assertEquals("Set", text(app, R.id.walkButton));
        // Purple once disabled, against green while set.
        assertEquals(Color.parseColor("#9C27B0"), drawnColour(app.findViewById(R.id.walkButton)));
        assertEquals(1, alarms(app).size());
        // the one left is the water reminder's: its request code is its place, 3
        assertEquals(3, shadowOf(alarms(app).get(0).operation).getRequestCode());

        // After a trip to the tracker the page is opened again, and its buttons still match the
        // stored flags "0001000".
        tap(app.findViewById(R.id.openTracker));
        tap(app.findViewById(R.id.reminder));
        assertEquals("Disable", text(app, R.id.waterButton));
        assertEquals(Color.parseColor("#8BC34A"), drawnColour(app.findViewById(R.id.waterButton)));
        assertEquals("Set", text(app, R.id.walkButton));
    }

    /**
     * Pins the ends of the string: sleep owns the first character and walk the last, so "1000000"
     * becomes "1000001".
     */
    @Test
    public void sleepIsTheFirstPlaceAndWalkTheLast() {
        AppActivity app = openReminders();
        tap(app.findViewById(R.id.sleepButton));
        assertEquals("1000000", reminders(app));
        tap(app.findViewById(R.id.walkButton));
        assertEquals("1000001", reminders(app));
    }

    /**
     * Calls onReceive directly with the application context, as a fired alarm would; the intent's
     * "message" extra becomes the notification text, while title, channel and icon are checked
     * against fixed values.
     */
    @Test
    public void anAlarmPostsTheReminderNotification() {
        Context context = RuntimeEnvironment.getApplication();
        new AlarmReceiver().onReceive(context, new Intent(context, AlarmReceiver.class).putExtra("message", "It's time to go to bed."));

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("SkinCare Reminder", shadowOf(posted.get(0)).getContentTitle().toString());
        assertEquals("It's time to go to bed.", shadowOf(posted.get(0)).getContentText().toString());
        assertEquals("my_channel_01", posted.get(0).getChannelId());
        assertEquals(R.mipmap.ic_launcher, posted.get(0).getSmallIcon().getResId());
        // a tap opens the app, through an intent that no other app can change
        ShadowPendingIntent tap = shadowOf(posted.get(0).contentIntent);
        assertEquals(AppActivity.class.getName(), tap.getSavedIntent().getComponent().getClassName());
        assertTrue(tap.isActivity() && tap.isImmutable());
    }
}
