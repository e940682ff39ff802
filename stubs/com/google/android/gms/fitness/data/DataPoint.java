package com.google.android.gms.fitness.data;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Fit's DataPoint (not served by any registry): the values of one reading.
 */
public final class DataPoint {

    private final Map<Field, Value> values = new HashMap<>();

    public DataPoint(Field field, int value) {
        values.put(field, new Value(value));
    }

    public Value getValue(Field field) {
        return values.get(field);
    }
}
