/*
 * Shows the image file whose path arrives in the imagePath extra in a zoomable PhotoView.
 */
package com.solnoria.skincare;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.github.chrisbanes.photoview.PhotoView;

public class Imagezoomview extends AppCompatActivity {

    PhotoView photoView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imagezoomview);

        // load the image from the file path passed in the intent
        photoView=findViewById(R.id.zoomphoto);
        Bitmap zoomImage = BitmapFactory.decodeFile(getIntent().getStringExtra("imagePath"));
        photoView.setImageBitmap(zoomImage);
        // Turns the whole view, not the bitmap, 270 degrees clockwise, which is a quarter turn
        // counter-clockwise; zooming works inside the turned view.
        photoView.setRotation(270);

    }



}
