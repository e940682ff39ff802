package com.google.android.gms.fitness.data;

/**
 * Stand-in for Google Fit's Value (not served by any registry): one integer value of a data point.
 */
public final class Value {

    private final int value;

    Value(int value) {
        this.value = value;
    }

    public int asInt() {
        return value;
    }
}
