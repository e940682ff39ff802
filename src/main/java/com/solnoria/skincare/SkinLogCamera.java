package com.solnoria.skincare;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Takes a skin photo with the phone's camera app and keeps it in the first external media
 * directory as the pair that DiaryFragment reads: "Skin-…" (opened on tap) and
 * "Temp-dd-MM-yyyy-…" (shown in the timeline). A cancelled capture saves nothing.
 */
public class SkinLogCamera extends AppCompatActivity {
    public static final int CAMERA_REQUEST_CODE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAMERA_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            // Without EXTRA_OUTPUT the camera app returns the photo as the "data" bitmap.
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            String stamp = new SimpleDateFormat("dd-MM-yyyy-HHmmss").format(new Date());
            File dir = getExternalMediaDirs()[0];
            save(photo, new File(dir, "Skin-" + stamp + ".jpg"), 100);
            save(photo, new File(dir, "Temp-" + stamp + ".jpg"), 50);
        }
        finish();
    }

    private void save(Bitmap photo, File file, int quality) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
