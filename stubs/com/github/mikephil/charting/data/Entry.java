package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart's Entry (not served by any registry): one point of a chart.
 */
public class Entry {

    final float x;
    final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
