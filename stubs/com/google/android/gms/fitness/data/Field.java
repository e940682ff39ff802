package com.google.android.gms.fitness.data;

/**
 * Stand-in for Google Fit's Field (not served by any registry): names one value of a data point.
 */
public final class Field {

    public static final Field FIELD_STEPS = new Field("steps");

    final String name;

    private Field(String name) {
        this.name = name;
    }
}
