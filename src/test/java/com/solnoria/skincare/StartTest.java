/*
 * Covers the way into the app and around it: sign-up refusing empty input and storing the user
 * under key 7, a second sign-up updating that row, and, from the main activity, logout, the bottom
 * bar, back handling and the drawer's items. Started activities are not run; Robolectric records
 * them, and the tests read the latest one with getNextStartedActivity. Several steps call idle()
 * so the main looper runs queued page changes before the tests check which page is shown.
 */
package com.solnoria.skincare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.solnoria.skincare.models.User;
import com.solnoria.skincare.ui.AboutFragment;
import com.solnoria.skincare.ui.Tracker.TrackerFragment;
import com.solnoria.skincare.ui.diary.DiaryFragment;
import com.solnoria.skincare.ui.profile.ProfileFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends AppTest {

    /**
     * submitSignUp gives null when sign-up refuses and the next activity's intent when it
     * succeeds; an empty email is refused with a toast whose text ends in a space, compared
     * exactly, and nothing is stored.
     */
    @Test
    public void signUpRefusesAnEmptyFieldThenOpensTheTrackerWithTheUserInTheHeader() {
        SignUp signUp = Robolectric.buildActivity(SignUp.class).setup().get();
        assertNull(submitSignUp(signUp, "Mira", ""));
        assertEquals("Please enter your name and email. ", ShadowToast.getTextOfLatestToast());
        assertTrue(RoomDB.getInstance(signUp).mainDao().getUserData(7).isEmpty());

        // On success the returned intent names AppActivity, and SignUp finishes itself.
        Intent next = submitSignUp(signUp, "Mira", "mira@mail.example");
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(signUp.isFinishing());
        User user = RoomDB.getInstance(signUp).mainDao().getUserData(7).get(0);
        // An unset goal is stored as an empty string, not null.
        assertEquals("", user.getGoal());

        // Starts the main activity from that same intent; it opens on the tracker page, and the
        // drawer header shows the name and email just entered.
        AppActivity app = start(next);
        assertTrue(page(app) instanceof TrackerFragment);
        View header = ((NavigationView) app.findViewById(R.id.app_nav)).getHeaderView(0);
        assertEquals("Mira", ((TextView) header.findViewById(R.id.userdisplayname)).getText().toString());
        assertEquals("mira@mail.example", ((TextView) header.findViewById(R.id.userdisplaymail)).getText().toString());
    }

    /**
     * The bio set between the two sign-ups survives, so a second sign-up changes name and email on
     * the same row under key 7 instead of replacing the row.
     */
    @Test
    public void signingUpAgainChangesNameAndEmailAndKeepsTheRestOfTheRow() {
        AppActivity app = signUp();
        MainDao dao = RoomDB.getInstance(app).mainDao();
        User user = dao.getUserData(7).get(0);
        user.setBio("Oily forehead");
        dao.update(user);

        // A separate SignUp activity, as on a later visit; its returned intent is ignored.
        submitSignUp(Robolectric.buildActivity(SignUp.class).setup().get(), "Ana", "ana@mail.example");
        User again = dao.getUserData(7).get(0);
        assertEquals("Ana", again.getFirstName());
        assertEquals("ana@mail.example", again.getEmail());
        assertEquals("Oily forehead", again.getBio());
    }

    /**
     * Only checks the activity that logout asks to start; that activity is not launched.
     */
    @Test
    public void logoutShowsSignUp() {
        AppActivity app = signUp();
        drawer(app, R.id.nav_logout);
        assertEquals(SignUp.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Each bottom-bar button swaps the page shown inside the main activity, tracker included,
     * while the camera button starts SkinLogCamera as a separate activity.
     */
    @Test
    public void bottomBarOpensEachPageAndTheCamera() {
        AppActivity app = signUp();
        tap(app.findViewById(R.id.remedies));
        assertTrue(page(app) instanceof RemediesFragment);
        tap(app.findViewById(R.id.reminder));
        assertTrue(page(app) instanceof ReminderFragment);
        tap(app.findViewById(R.id.diaryBtn));
        assertTrue(page(app) instanceof DiaryFragment);
        tap(app.findViewById(R.id.profileBtn));
        assertTrue(page(app) instanceof ProfileFragment);
        tap(app.findViewById(R.id.openTracker));
        assertTrue(page(app) instanceof TrackerFragment);

        tap(app.findViewById(R.id.camera));
        assertEquals(SkinLogCamera.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Back from another page returns to the tracker once the looper has run; on the tracker the
     * first back only shows a toast and keeps the activity, and the second finishes it.
     */
    @Test
    public void backReturnsToThePageBeforeAndTwiceOnTheTrackerExits() {
        AppActivity app = signUp();
        tap(app.findViewById(R.id.remedies));
        app.onBackPressed();
        idle();
        assertTrue(page(app) instanceof TrackerFragment);

        app.onBackPressed();
        assertEquals("Press back button again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(app.isFinishing());
        app.onBackPressed();
        assertTrue(app.isFinishing());
    }

    /**
     * About hides the bottom bar and the default top bar and titles the other top bar; back
     * restores the first two and hides the other. Share and help each open a chooser that wraps
     * the real intent, read back from EXTRA_INTENT: a send carrying the store link and a mailto
     * SENDTO.
     */
    @Test
    public void drawerOpensAboutSharesTheStoreLinkAndAsksForHelpByMail() {
        AppActivity app = signUp();
        drawer(app, R.id.nav_about);
        assertTrue(page(app) instanceof AboutFragment);
        assertEquals(View.GONE, app.findViewById(R.id.appBottomBar).getVisibility());
        assertEquals(View.GONE, app.findViewById(R.id.defaultTopBar).getVisibility());
        assertEquals("About", text(app, R.id.otherBarText));
        app.onBackPressed();
        idle();
        assertEquals(View.VISIBLE, app.findViewById(R.id.appBottomBar).getVisibility());
        assertEquals(View.VISIBLE, app.findViewById(R.id.defaultTopBar).getVisibility());
        assertEquals(View.GONE, app.findViewById(R.id.otherTopBar).getVisibility());

        drawer(app, R.id.nav_share);
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.solnoria.skincare"));

        drawer(app, R.id.nav_help);
        Intent help = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, help.getAction());
        Intent mail = help.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
    }

    /**
     * Fires the menu item as if it were picked in the drawer, with no flags, then idles so the
     * page change or started activity has happened before the caller checks.
     */
    private static void drawer(AppActivity app, int item) {
        ((NavigationView) app.findViewById(R.id.app_nav)).getMenu().performIdentifierAction(item, 0);
        idle();
    }
}
