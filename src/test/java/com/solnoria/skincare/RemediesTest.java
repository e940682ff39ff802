/*
 * Walks the remedies section. Every tile opens its list fragment with an ad unit set. Every entry
 * opens RemediesdetailFragment with the remedy's name, a "You need:" text and an image. Back
 * returns one page at a time through the fragment back stack. LISTS drives both walks. The last
 * test recreates AppActivity with several pages on the back stack and checks that the top page
 * comes back.
 */
package com.solnoria.skincare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import com.google.android.gms.ads.AdView;
import com.solnoria.skincare.remedies.details.RemediesdetailFragment;
import com.solnoria.skincare.remediesFragments.AcneRemedies;
import com.solnoria.skincare.remediesFragments.DarkcirclesRemedies;
import com.solnoria.skincare.remediesFragments.DarklipsRemedies;
import com.solnoria.skincare.remediesFragments.DryskinRemedies;
import com.solnoria.skincare.remediesFragments.GlowingRemedies;
import com.solnoria.skincare.remediesFragments.MarksRemedies;
import com.solnoria.skincare.remediesFragments.PoresRemedies;
import com.solnoria.skincare.remediesFragments.ScrubRemedies;
import com.solnoria.skincare.remediesFragments.SkintightRemedies;
import com.solnoria.skincare.remediesFragments.TanRemedies;
import com.solnoria.skincare.remediesFragments.WrinkleFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class RemediesTest extends AppTest {

    /** Each list, the tile that opens it, and its entries with the remedy name each one shows. */
    private static final Object[][] LISTS = {
            {AcneRemedies.class, R.id.acneButton, new Object[] {R.id.aloeverabutton_acne, "Aloevera", R.id.toothpastebutton_acne, "Toothpaste", R.id.teatreebutton_acne, "Tea Tree Oil", R.id.lemonbutton_acne, "Lemon"}},
            {DarkcirclesRemedies.class, R.id.darkcirclesbutton, new Object[] {R.id.rosebutton_darkcircle, "Roses", R.id.coldbutton_darkcircle, "Cold Compress", R.id.tomatobutton_darkcircle, "tomatoes", R.id.cucumberbutton_darkcircle, "Cucumber"}},
            {DarklipsRemedies.class, R.id.lipsbutton, new Object[] {R.id.rosebutton_lips, "Rose", R.id.beetrootbutton_lips, "Beetroot", R.id.sugarbutton_lips, "Sugar", R.id.lemonbutton_lips, "Lemon"}},
            {DryskinRemedies.class, R.id.drybutton, new Object[] {R.id.coconutbutton_dry, "Coconut Oil", R.id.petrolbutton_dry, "Petroleum Gel", R.id.oatmealbutton_dry, "Oats"}},
            {GlowingRemedies.class, R.id.glowingbutton, new Object[] {R.id.aloeverabutton_glowing, "Aloevera", R.id.cucumberbutton_glowing, "Cucumber", R.id.turmericbutton_glowing, "Turmeric", R.id.coconutoilbutton_glowing, "Coconut oil"}},
            {MarksRemedies.class, R.id.stretchbutton, new Object[] {R.id.aloeverabutton_acne, "Lemon Sugar", R.id.toothpastebutton_acne, "Potato", R.id.teatreebutton_acne, "Vitamin A", R.id.lemonbutton_acne, "Baking Soda"}},
            {PoresRemedies.class, R.id.poresButton, new Object[] {R.id.aloeverabutton_pores, "Aloevera", R.id.cucumberbutton_pores, "Cucumber", R.id.honeybutton_pores, "Honey", R.id.applebutton_pores, "Apple cider vinegar"}},
            {ScrubRemedies.class, R.id.scrubbutton, new Object[] {R.id.honeyorangebutton_scrub, "Honey Scrub", R.id.curdpapayabutton_scrub, "Curd Papaya Scrub", R.id.oatstomatobutton_scrub, "Oats Tomato Scrub", R.id.bananabutton_scrub, "Banana Scrub", R.id.olivebutton_scrub, "Olive Scrub"}},
            {SkintightRemedies.class, R.id.tightbutton, new Object[] {R.id.coconutbutton_skintight, "Coconut Oil", R.id.olive_skintight, "Olive", R.id.coffee_skintight, "Coffee", R.id.honeybutton_skintight, "Honey"}},
            {TanRemedies.class, R.id.tanbutton, new Object[] {R.id.potatobutton_tan, "Potatoes", R.id.orangebutton_tan, "Oranges", R.id.turmericbutton_tan, "Turmeric", R.id.tomatobutton_tan, "Tomatoes"}},
            {WrinkleFragment.class, R.id.wrinklebutton, new Object[] {R.id.aloeverabutton_wrinkle, "Aloevera", R.id.eggwhitebutton_wrinkle, "Egg White", R.id.papayabutton_wrinkle, "Papaya Mask", R.id.coconutoilbutton_wrinkle, "Coconut Oil"}},
    };

    private static AppActivity openRemedies() {
        AppActivity app = signUp();
        tap(app.findViewById(R.id.remedies));
        // The top bar reads "Remedies" once the section is open.
        assertEquals("Remedies", text(app, R.id.otherBarText));
        return app;
    }

    @Test
    public void everyTileOpensItsList() {
        AppActivity app = openRemedies();
        for (Object[] list : LISTS) {
            // list[1] is the tile's id, and list[0] is the fragment class it should open.
            tap(app.findViewById((Integer) list[1]));
            assertEquals(list[0], page(app).getClass());
            // Each list page holds an AdView whose ad unit id is set.
            assertNotNull(((AdView) app.findViewById(R.id.adView)).getAdUnitId());
            app.onBackPressed();
            // Back only queues the fragment pop, so the main looper has to run before the page is
            // checked.
            idle();
            assertTrue(page(app) instanceof RemediesFragment);
        }
    }

    @Test
    public void everyEntryOpensItsRemedyWithNameTextAndImage() {
        AppActivity app = openRemedies();
        int remedies = 0;
        for (Object[] list : LISTS) {
            tap(app.findViewById((Integer) list[1]));
            Object[] entries = (Object[]) list[2];
            // Entries alternate a button id and the remedy name it shows, so the loop steps by 2.
            for (int i = 0; i < entries.length; i += 2) {
                tap(app.findViewById((Integer) entries[i]));
                assertTrue(page(app) instanceof RemediesdetailFragment);
                assertEquals(entries[i + 1], text(app, R.id.remediesdetailname));
                assertTrue(text(app, R.id.remediesdetailtext).startsWith("You need:"));
                assertNotNull(((ImageView) app.findViewById(R.id.remediesdetailimage)).getDrawable());
                remedies++;
                app.onBackPressed();
                idle();
                // Back from a remedy returns to the list that opened it, not to the tiles.
                assertEquals(list[0], page(app).getClass());
            }
            // A second back returns to the tiles before the next list is opened.
            app.onBackPressed();
            idle();
        }
        // Eleven lists give 44 entries: nine lists with 4, dry skin with 3 and scrubs with 5 (36 +
        // 3 + 5).
        assertEquals(44, remedies);
    }

    @Test
    public void aRestoredAppWithTheDiaryAndRemediesPagesOnTheBackStackCloses() {
        SignUp signUp = Robolectric.buildActivity(SignUp.class).setup().get();
        // The controller is kept so the same activity can be recreated later.
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class,
                submitSignUp(signUp, "Mira", "mira@mail.example")).setup();
        idle();
        tap(controller.get().findViewById(R.id.diaryBtn));
        tap(controller.get().findViewById(R.id.remedies));
        // The diary, the tiles and the acne list are now stacked above the tracker page.
        tap(controller.get().findViewById(R.id.acneButton));
        // Recreation destroys the activity and rebuilds it from its saved state, including the
        // fragment back stack.
        controller.recreate();
        idle();
        // The page that was on top before recreation is on top again.
        assertTrue(page(controller.get()) instanceof AcneRemedies);
        // The test passes only if the restored pages can be paused, stopped and destroyed without
        // throwing.
        controller.pause().stop().destroy();
    }
}
