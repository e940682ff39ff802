/*
 * Tests the profile page and the pages that change user row 7: picking a picture, the skin-type
 * quiz, the goal and the bio. Some tests write the row through the DAO before AppActivity is
 * built, and others go through the UI. Pages are then rebuilt or reopened to check that they read
 * back the stored values.
 */
package com.solnoria.skincare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.google.android.material.navigation.NavigationView;
import com.solnoria.skincare.models.User;
import com.solnoria.skincare.ui.GoalFragment;
import com.solnoria.skincare.ui.profile.ProfileFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class ProfileTest extends AppTest {

    /**
     * Index answer - 1 turns an answer number from 1 to 4 into its radio button.
     */
    private static final int[] ANSWERS = {R.id.ans1, R.id.ans2, R.id.ans3, R.id.ans4};

    private static AppActivity openProfile() {
        AppActivity app = signUp();
        tap(app.findViewById(R.id.profileBtn));
        return app;
    }

    private static MainDao dao() {
        return RoomDB.getInstance(RuntimeEnvironment.getApplication()).mainDao();
    }

    private static int imageOf(AppActivity app, int id) {
        // Robolectric records which drawable resource the image was made from, which is how the
        // green and blue check icons are told apart.
        return shadowOf(((ImageView) app.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void profileShowsTheUserAndKeepsAPickedPicture() {
        SignUp signUp = Robolectric.buildActivity(SignUp.class).setup().get();
        Intent toApp = submitSignUp(signUp, "Mira", "mira@mail.example");
        // Signing up without starting AppActivity lets the test fill goal, bio and skin type into
        // row 7 before any page reads it.
        User user = dao().getUserData(7).get(0);
        user.setGoal("tighten_skin");
        user.setBio("Dry cheeks in winter");
        user.setSkintype("Skintype:Dry");
        dao().update(user);
        AppActivity app = start(toApp);
        // from a page that sets the top bars too
        tap(app.findViewById(R.id.reminder));
        tap(app.findViewById(R.id.profileBtn));
        assertTrue(page(app) instanceof ProfileFragment);
        assertEquals("Profile", text(app, R.id.otherBarText));
        assertEquals("Mira", text(app, R.id.name));
        assertEquals("Skintype:Dry", text(app, R.id.skintype));
        // The stored key "tighten_skin" is shown as "Tighten Skin".
        assertEquals("Tighten Skin", text(app, R.id.currentgoaltext));
        assertEquals("Dry cheeks in winter", text(app, R.id.bioText));

        tap(app.findViewById(R.id.profilePic));
        Intent pick = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        Uri picture = Uri.parse("content://com.android.providers.media.documents/document/image%3A12");
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.MAGENTA);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The picked URI is backed by an 8 by 8 PNG, so the page can open and decode it.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(picture, () -> new ByteArrayInputStream(png.toByteArray()));
        shadowOf(app).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        // The picture is kept as the URI's string in row 7.
        assertEquals(picture.toString(), dao().getUserData(7).get(0).getProfileImage());

        // Rebuilt pages read the stored picture back.
        tap(app.findViewById(R.id.openTracker));
        tap(app.findViewById(R.id.profileBtn));
        // Going to the tracker and back rebuilds the profile page, which decodes the stored URI
        // into a bitmap.
        assertTrue(((ImageView) app.findViewById(R.id.profilePic)).getDrawable() instanceof BitmapDrawable);
        AppActivity again = start(new Intent(RuntimeEnvironment.getApplication(), AppActivity.class));
        // A new AppActivity also shows the stored picture in the navigation drawer's header.
        ImageView header = ((NavigationView) again.findViewById(R.id.app_nav)).getHeaderView(0).findViewById(R.id.profileimage);
        assertTrue(header.getDrawable() instanceof BitmapDrawable);
    }

    /** Submits the answers (1 to 4) and returns what the quiz starts after the last one. */
    private static Intent answer(QuizActivity quiz, int... answers) {
        for (int answer : answers) {
            ((RadioGroup) quiz.findViewById(R.id.answerGrowp)).check(ANSWERS[answer - 1]);
            // Each submit records the checked answer and moves to the next question; the tests
            // give eight answers.
            quiz.findViewById(R.id.submit).performClick();
        }
        return shadowOf(quiz).getNextStartedActivity();
    }

    @Test
    public void quizStoresTheSkinTypeAndShowsItOnTheProfile() {
        AppActivity app = openProfile();
        tap(app.findViewById(R.id.quizBtn));
        Intent toQuiz = shadowOf(app).getNextStartedActivity();
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, toQuiz).setup().get();
        quiz.findViewById(R.id.submit).performClick();
        // Submitting with nothing checked shows a toast and stays on the first question.
        assertEquals("Please select one of these options", ShadowToast.getTextOfLatestToast());
        assertEquals("Texture of your skin?", text(quiz, R.id.question));

        // oily all over, and the skin tans very well
        Intent toProfile = answer(quiz, 4, 4, 4, 4, 4, 4, 4, 4);
        // The quiz's intent carries "profile" under "sendto", and an AppActivity started with it
        // opens on ProfileFragment.
        assertEquals("profile", toProfile.getStringExtra("sendto"));
        assertEquals("Skintype:Oily", dao().getUserData(7).get(0).getSkintype());
        AppActivity profile = start(toProfile);
        assertTrue(page(profile) instanceof ProfileFragment);
        assertEquals("Skintype:Oily", text(profile, R.id.skintype));
    }

    @Test
    public void quizGivesATieToTheLaterRuleAndLowEqualOilAndDryMakeNoCombination() {
        // oil and dry at 2 each, normal far ahead; the quiz makes the user row
        answer(Robolectric.buildActivity(QuizActivity.class).setup().get(), 1, 1, 1, 3, 4, 1, 1, 1);
        assertEquals("Skintype:Normal", dao().getUserData(7).get(0).getSkintype());
        // normal and sensitive tie at 10
        answer(Robolectric.buildActivity(QuizActivity.class).setup().get(), 1, 1, 1, 1, 1, 4, 3, 2);
        assertEquals("Skintype:Sensitive", dao().getUserData(7).get(0).getSkintype());
    }

    @Test
    public void goalIsPickedSavedAndShownOnTheProfile() {
        AppActivity app = openProfile();
        tap(app.findViewById(R.id.goalBtn));
        assertTrue(page(app) instanceof GoalFragment);
        tap(app.findViewById(R.id.Biosave));
        // The goal page shares the Biosave id with the bio page, and saving with no goal picked is
        // refused with this toast.
        assertEquals("Please select one goal for your skin. ", ShadowToast.getTextOfLatestToast());

        tap(app.findViewById(R.id.gSchkBtn));
        assertEquals(R.drawable.ic_checkgreen, imageOf(app, R.id.gSchkBtn));
        // Picking one goal turns its check green and leaves the others blue.
        assertEquals(R.drawable.ic_checkblue, imageOf(app, R.id.rAchkBtn));
        tap(app.findViewById(R.id.Biosave));
        assertTrue(page(app) instanceof ProfileFragment);
        assertEquals("Glow Skin", text(app, R.id.currentgoaltext));
        // The goal is stored as the key "glow_skin" and shown as "Glow Skin".
        assertEquals("glow_skin", dao().getUserData(7).get(0).getGoal());

        tap(app.findViewById(R.id.goalBtn));
        // Reopening the goal page marks the stored goal again.
        assertEquals(R.drawable.ic_checkgreen, imageOf(app, R.id.gSchkBtn));
    }

    @Test
    public void bioIsRefusedEmptyThenSavedAndShownOnTheProfile() {
        AppActivity app = openProfile();
        tap(app.findViewById(R.id.bioBtn));
        tap(app.findViewById(R.id.Biosave));
        // An empty bio is refused with a toast, and the bio page stays open.
        assertEquals("Please update your bio. ", ShadowToast.getTextOfLatestToast());

        ((EditText) app.findViewById(R.id.editbiotext)).setText("Sensitive around the nose");
        tap(app.findViewById(R.id.Biosave));
        // Saving a bio returns to ProfileFragment, which shows the new text.
        assertTrue(page(app) instanceof ProfileFragment);
        assertEquals("Sensitive around the nose", text(app, R.id.bioText));
    }
}
