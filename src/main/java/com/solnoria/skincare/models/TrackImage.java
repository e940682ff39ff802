/*
 * Pairs a date string with an image File. Both fields are package-visible and mutable, and neither
 * is checked for null or format.
 */
package com.solnoria.skincare.models;

import java.io.File;

public class TrackImage {
    String imageDate;
    File image;

    public TrackImage(String imageDate, File image) {
        this.imageDate = imageDate;
        this.image = image;
    }

    public String getImageDate() {
        return imageDate;
    }

    public void setImageDate(String imageDate) {
        this.imageDate = imageDate;
    }

    public File getImage() {
        return image;
    }

    public void setImage(File image) {
        this.image = image;
    }
}
