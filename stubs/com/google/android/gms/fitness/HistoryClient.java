package com.google.android.gms.fitness;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Calendar;
import java.util.Map;

/**
 * Stand-in for Google Fit's history client (Google Fit is not served by any registry): the phone's
 * step history, kept on the device. recordSteps is fed in the place of the phone's step sensor.
 */
public class HistoryClient {

    private static final String HISTORY = "fitness_step_history";

    private final Context context;

    HistoryClient(Context context) {
        this.context = context;
    }

    /** Records steps counted at the given time, as the phone's step sensor does. */
    public static void recordSteps(Context context, long timeMillis, int steps) {
        SharedPreferences history = context.getSharedPreferences(HISTORY, Context.MODE_PRIVATE);
        String key = Long.toString(timeMillis);
        history.edit().putInt(key, history.getInt(key, 0) + steps).commit();
    }

    /**
     * Today's total of the recorded steps, as a data set of one data point; empty when no steps
     * were recorded today.
     */
    public Task<DataSet> readDailyTotalFromLocalDevice(DataType dataType) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long start = day.getTimeInMillis();
        day.add(Calendar.DAY_OF_MONTH, 1);
        long end = day.getTimeInMillis();
        int total = 0;
        int readings = 0;
        for (Map.Entry<String, ?> reading : context.getSharedPreferences(HISTORY, Context.MODE_PRIVATE).getAll().entrySet()) {
            long time = Long.parseLong(reading.getKey());
            if (time >= start && time < end) {
                total += (Integer) reading.getValue();
                readings++;
            }
        }
        return Tasks.forResult(readings == 0 ? new DataSet() : new DataSet(new DataPoint(Field.FIELD_STEPS, total)));
    }
}
