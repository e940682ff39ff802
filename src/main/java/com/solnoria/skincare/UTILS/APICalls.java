package com.solnoria.skincare.UTILS;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.tasks.Task;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Google Fit access for the signed-in account, limited to the step-count data types below.
 */
public class APICalls {

    /**
     * Builds a new options object on every call. The permission check, account lookup and
     * permission request all use this same set, so a type added here is checked and requested in
     * all three places.
     */
    public synchronized FitnessOptions fitnessOptions() {
        return FitnessOptions.builder()
                .addDataType(DataType.TYPE_STEP_COUNT_DELTA, 1)
                .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA, 1)
                .build();
    }

    private boolean oAuthPermissionsApproved(FragmentActivity context) {
        return GoogleSignIn.hasPermissions(getGoogleAccount(context), fitnessOptions());
    }

    private GoogleSignInAccount getGoogleAccount(FragmentActivity context) {
        return GoogleSignIn.getAccountForExtension(context, fitnessOptions());
    }


    /**
     * Returns true only if access was already granted. Otherwise it starts the permission flow and
     * returns false at once. The user's answer comes back later in the activity's result callback.
     */
    public boolean fitSignIn(FragmentActivity context) {
        if (oAuthPermissionsApproved(context)) {

            return true;
        } else {
            // This request code is what the activity's result handler must match to see the outcome.
            GoogleSignIn.requestPermissions(
                    context,
                    FitActionRequestCode.READ_DATA.ordinal(),
                    getGoogleAccount(context),
                    fitnessOptions());
        }
        return false;
    }


    /**
     * The returned task gives today's step total recorded on this device only, not data synced
     * from other sources.
     */
    public Task<DataSet> readHistoryData(FragmentActivity context) {
        // Builds the query; only its range logging is used here.
        queryFitnessData();

        // Reads today's step total from the local device
        return Fitness.getHistoryClient(context, getGoogleAccount(context))
                .readDailyTotalFromLocalDevice(DataType.TYPE_STEP_COUNT_DELTA);
    }

    private  DataReadRequest queryFitnessData() {
        // Setting a start and end date using a range of 1 day before this moment.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // The UTC calendar makes the one-day step below a fixed 24 hours, with no local
        // daylight-saving shift.
        calendar.setTime(new java.sql.Date(System.currentTimeMillis()));
        long endTime = calendar.getTimeInMillis();
        // In UTC this is always exactly 86,400,000 ms before endTime.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        long startTime = calendar.getTimeInMillis();

        // java.sql.Date prints only the year-month-day part in the default time zone, so times
        // within the range are not shown.
        Log.i("ContentValues", "Range Start: " + new java.sql.Date(startTime).toString());
        Log.i("ContentValues", "Range End: " + new java.sql.Date(endTime).toString());

        DataReadRequest readRequest =
                new DataReadRequest.Builder()
                        // The data request can specify multiple data types to return, effectively
                        // combining multiple data queries into one call.
                        // This example demonstrates aggregating only one data type.
                        .aggregate(DataType.TYPE_STEP_COUNT_DELTA, DataType.AGGREGATE_STEP_COUNT_DELTA)
                        // Analogous to a "Group By" in SQL, defines how data should be aggregated.
                        // bucketByTime allows for a time span, whereas bucketBySession allows
                        // bucketing by arbitrary sessions.
                        .bucketByTime(1, TimeUnit.DAYS)
                        .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                        .build();

        return readRequest;
    }





}
