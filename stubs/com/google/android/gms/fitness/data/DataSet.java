package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Fit's DataSet (not served by any registry): the data points of one data type.
 */
public final class DataSet {

    private final List<DataPoint> dataPoints = new ArrayList<>();

    public DataSet(DataPoint... points) {
        for (DataPoint point : points) {
            dataPoints.add(point);
        }
    }

    public List<DataPoint> getDataPoints() {
        return dataPoints;
    }
}
