package com.solnoria.skincare;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;

/**
 * Starts the app as a user does: the launcher's sign-up form, then the pages it opens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * The phone's shared storage, where the camera's photos are kept. Robolectric keeps the folder
     * that holds it from test to test, so each test mounts a new one.
     */
    @Before
    public void mountStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.addExternalDir("sdcard" + System.nanoTime());
    }

    /** Each test has a new app data folder, so the app's one database instance is let go. */
    @After
    public void closeDatabase() throws Exception {
        Field instance = RoomDB.class.getDeclaredField("database");
        instance.setAccessible(true);
        RoomDB database = (RoomDB) instance.get(null);
        if (database != null) {
            database.close();
            instance.set(null, null);
        }
    }

    /** Fills in and sends the sign-up form; returns the intent it starts, or null. */
    protected static Intent submitSignUp(SignUp signUp, String name, String mail) {
        ((EditText) signUp.findViewById(R.id.firstName)).setText(name);
        ((EditText) signUp.findViewById(R.id.email)).setText(mail);
        signUp.findViewById(R.id.signUpBtn).performClick();
        return shadowOf(signUp).getNextStartedActivity();
    }

    /** Signs up from the launcher and returns the AppActivity it opens, on the Tracker page. */
    protected static AppActivity signUp() {
        SignUp signUp = Robolectric.buildActivity(SignUp.class).setup().get();
        Intent next = submitSignUp(signUp, "Mira", "mira@mail.example");
        return start(next);
    }

    protected static AppActivity start(Intent intent) {
        AppActivity app = Robolectric.buildActivity(AppActivity.class, intent).setup().get();
        idle();
        return app;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view and lets the fragment transactions it starts run. */
    protected static void tap(View view) {
        view.performClick();
        idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static Fragment page(AppActivity app) {
        return app.getSupportFragmentManager().findFragmentById(R.id.host_fragment);
    }
}
