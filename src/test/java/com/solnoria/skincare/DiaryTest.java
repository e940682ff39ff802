/*
 * Drives the skin diary as a user does. The camera button opens SkinLogCamera, and the test
 * answers its capture intent with a small bitmap. It then checks the Skin/Temp file pair, the
 * timeline built from those files, the zoom page and the delete button. AppTest mounts new storage
 * for each test, so the media folder starts empty.
 */
package com.solnoria.skincare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnoria.skincare.ui.diary.DiaryFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

public class DiaryTest extends AppTest {

    /** Opens the camera page from the bottom bar and answers as the phone's camera app does. */
    private static SkinLogCamera takePhoto(AppActivity app, int result) {
        tap(app.findViewById(R.id.camera));
        // Building the activity from AppActivity's intent with no saved state makes onCreate fire
        // the capture intent checked next.
        SkinLogCamera camera = Robolectric.buildActivity(SkinLogCamera.class, shadowOf(app).getNextStartedActivity()).setup().get();
        Intent capture = shadowOf(camera).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(230, 180, 160));
        // Only an OK result carries the bitmap as the "data" extra; a cancel sends null, which
        // SkinLogCamera skips before it finishes.
        shadowOf(camera).receiveResult(capture, result, result == Activity.RESULT_OK ? new Intent().putExtra("data", photo) : null);
        return camera;
    }

    private static String[] photos(AppActivity app) {
        String[] names = app.getExternalMediaDirs()[0].list();
        // Sorting puts every Skin file before every Temp file, and files with the same prefix
        // taken on the same day sort by their HHmmss stamp, earliest first.
        Arrays.sort(names);
        return names;
    }

    private static RecyclerView timeline(AppActivity app) {
        RecyclerView rows = app.findViewById(R.id.diaryImagesList);
        // Robolectric does not lay views out on its own, so the list is measured and laid out at
        // 320 by 2000 pixels to make the RecyclerView bind its rows and fill getChildAt.
        rows.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 320, 2000);
        return rows;
    }

    @Test
    public void aCameraPhotoIsSavedAsTheDiaryPairAndACancelSavesNothing() {
        AppActivity app = signUp();
        SkinLogCamera camera = takePhoto(app, Activity.RESULT_OK);
        assertTrue(camera.isFinishing());
        String[] names = photos(app);
        // One capture writes two files: the Skin copy at quality 100 and the Temp copy at quality
        // 50.
        assertEquals(2, names.length);
        String day = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        assertTrue(names[0].startsWith("Skin-" + day));
        assertTrue(names[1].startsWith("Temp-" + day));

        assertTrue(takePhoto(app, Activity.RESULT_CANCELED).isFinishing());
        // A cancelled capture still finishes the activity but adds no files.
        assertEquals(2, photos(app).length);
    }

    @Test
    public void diaryListsEachPhotoWithItsDateAndDeletesOne() throws Exception {
        AppActivity app = signUp();
        tap(app.findViewById(R.id.diaryBtn));
        assertEquals("Skin Diary", text(app, R.id.otherBarText));
        assertEquals(View.VISIBLE, app.findViewById(R.id.noImage).getVisibility());

        takePhoto(app, Activity.RESULT_OK);
        // The stamp only has whole seconds, so a second capture within the same second would reuse
        // the names and overwrite the first pair.
        Thread.sleep(1000);
        takePhoto(app, Activity.RESULT_OK);
        String day = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        // Leaving and reopening the diary rebuilds the page, so it reads the folder again and sees
        // the two new pairs.
        tap(app.findViewById(R.id.openTracker));
        tap(app.findViewById(R.id.diaryBtn));

        assertEquals(View.GONE, app.findViewById(R.id.noImage).getVisibility());
        RecyclerView rows = timeline(app);
        // Four files give two rows: one per photo pair.
        assertEquals(2, rows.getAdapter().getItemCount());
        for (int row = 0; row < 2; row++) {
            assertEquals(day, ((TextView) rows.getChildAt(row).findViewById(R.id.text_timeline_date)).getText().toString());
        }

        rows.getChildAt(0).findViewById(R.id.image_timeline).performClick();
        Intent zoom = shadowOf(app).getNextStartedActivity();
        assertEquals(Imagezoomview.class.getName(), zoom.getComponent().getClassName());
        // the first row is the earlier photo, and its Skin file is the one opened
        assertEquals(photos(app)[0], new File(zoom.getStringExtra("imagePath")).getName());

        tap(rows.getChildAt(0).findViewById(R.id.deleteimage));
        assertTrue(page(app) instanceof DiaryFragment);
        assertEquals(1, timeline(app).getAdapter().getItemCount());
        // Four files become three, and the row that is left opens photos[1]. This shows that only
        // the earlier Temp file was removed: Skin-a, Skin-b and Temp-b remain, and index 1 is
        // Skin-b.
        assertEquals(3, photos(app).length);
        // the row left opens its own photo, the later one
        timeline(app).getChildAt(0).findViewById(R.id.image_timeline).performClick();
        assertEquals(photos(app)[1], new File(shadowOf(app).getNextStartedActivity().getStringExtra("imagePath")).getName());
    }

    @Test
    public void zoomShowsThePhotoTurned() {
        AppActivity app = signUp();
        takePhoto(app, Activity.RESULT_OK);
        File skin = new File(app.getExternalMediaDirs()[0], photos(app)[0]);
        Imagezoomview zoom = Robolectric.buildActivity(Imagezoomview.class,
                new Intent(app, Imagezoomview.class).putExtra("imagePath", skin.getAbsolutePath())).setup().get();
        ImageView photo = zoom.findViewById(R.id.zoomphoto);
        assertNotNull(photo.getDrawable());
        // The drawable is 40 pixels wide, the width of the saved photo, and the view is rotated
        // 270 degrees.
        assertEquals(40, photo.getDrawable().getIntrinsicWidth());
        assertEquals(270f, photo.getRotation(), 0f);
    }
}
