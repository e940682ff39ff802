/*
 * Shows a daily skincare score for one calendar day together with running totals across all days.
 * `initPoints` loads the tracker row for `selectedDate` and awards 5 points for each of five goals
 * whose counter reaches its threshold in `Constants`. It writes that day's total back to the row
 * and then displays the sum of all stored points and the count of scored rows. Picking a date in
 * the dialog changes `selectedDate`, inserts an all-zero row if that day has none, and recomputes.
 * The activity's shared top bar stays hidden while this view exists.
 */
package com.solnoria.skincare;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.solnoria.skincare.UTILS.Constants;
import com.solnoria.skincare.models.TrackerData;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.sql.Date;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.time.Month;
import java.util.Calendar;
import java.util.List;

public class PointsFragment extends Fragment implements DatePickerDialog.OnDateSetListener {

    ImageView skinpts;
    ImageView  washpts;
    ImageView walkpts;
    ImageView waterpts;
    ImageView moisturisepts;
    ImageView openDate;
    TextView dateText_Points;
    ConstraintLayout defaultTopBar;
    TextView points;
    TextView score;
    TextView dayTrace;
    /**
     * A yyyy-MM-dd key used to look up the tracker row. It starts as today and is replaced only in
     * `onDateSet`.
     */
    private String selectedDate;
    Date today;
    /**
     * Holds the day's total, ranging from 0 to 25 in steps of 5.
     */
    int dailypoints;
    int waterpoints;
    int facewashpoints;
    int moisturizingpoints;
    int stepspoints;
    int sunscreenpoints;
    int totalpoints;
    int tracepoints;
    private RoomDB database;
    private List<TrackerData> trackerDatas;
    int waterTaken;
    int moisturizing;
    int facewash;
    int sunscreen;
    int steps;
    /**
     * `selectedDay` and `selectedMonth` build the date label and are assigned only in `onDateSet`.
     */
    String selectedDay;
    Month selectedMonth;
    AdView adView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_points, container, false);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView = root.findViewById(R.id.adView);
        adView.loadAd(adRequest);

        // The top bar belongs to the activity layout, not this fragment's view, so `onDestroyView`
        // must make it visible again.
        defaultTopBar = getActivity().findViewById(R.id.defaultTopBar);
        defaultTopBar.setVisibility(View.GONE);
        skinpts = root.findViewById(R.id.skinpts);
        washpts = root.findViewById(R.id.washpts);
        walkpts = root.findViewById(R.id.walkpts);
        waterpts = root.findViewById(R.id.waterpts);
        moisturisepts = root.findViewById(R.id.moisturisepts);
        points = root.findViewById(R.id.points);
        score = root.findViewById(R.id.score);
        openDate = root.findViewById(R.id.openDate);
        dayTrace = root.findViewById(R.id.dayTrace);
        dateText_Points = root.findViewById(R.id.dateText_Points);
        database = RoomDB.getInstance(getActivity());
        Calendar now = Calendar.getInstance();
        // This fragment is passed as the listener, so a picked date arrives through `onDateSet`;
        // the dialog opens on today.
        final DatePickerDialog dpd = DatePickerDialog.newInstance(
                this,
                now.get(Calendar.YEAR), // Initial year selection
                now.get(Calendar.MONTH), // Initial month selection
                now.get(Calendar.DAY_OF_MONTH) // Initial day in month selection
        );
        // Blocks selection of any day after today.
        dpd.setMaxDate(now);
        today = new Date(now.getTime().getTime());
        // This pattern yields the same text as `java.sql.Date.toString()`, which lets `initPoints`
        // detect "today" by comparing strings.
        selectedDate = new SimpleDateFormat("yyyy-MM-dd").format(today);

        openDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dpd.show(getFragmentManager(), "Tracker Date");
            }
        });

        initPoints();

        return root;
    }

    /**
     * Precondition: a tracker row must exist for `selectedDate`, because `get(0)` throws on an
     * empty list. It also writes to the database on every call, not just when data changes.
     */
    private void initPoints() {

        if (selectedDate.equals(today.toString())) {
            dateText_Points.setText("Today  ");
        } else {
            // Turns an enum name into a short label: `MARCH` gives "M" plus "ar", so the label is
            // "Mar" followed by the day number.
            dateText_Points.setText(selectedMonth.toString().substring
                    (0, 1) + selectedMonth.toString().substring(1, 3).toLowerCase() + " " + selectedDay + "  ");
        }

        // Cleared first so no value from the previously shown date carries over.
        dailypoints = 0;
        waterpoints = 0;
        facewashpoints = 0;
        moisturizingpoints = 0;
        stepspoints = 0;
        sunscreenpoints = 0;

        // Load the record for the selected date
        trackerDatas = database.mainDao().getTrackerData(selectedDate);

        waterTaken = trackerDatas.get(0).getWaterTaken();
        moisturizing = trackerDatas.get(0).getMoisturizing();
        facewash = trackerDatas.get(0).getFacewash();
        sunscreen = trackerDatas.get(0).getSunscreen();
        steps = trackerDatas.get(0).getSteps();

        //water bottle points
        if (waterTaken >= Constants.MAX_WATERTAKEN) {
            waterpts.setImageResource(R.drawable.ic_star_with_number_five_yellow);
            waterpoints = 5;
        } else {
            waterpts.setImageResource(R.drawable.ic_star_with_number_five);
            waterpoints = 0;
        }
        // moisturizing points
        if (moisturizing >= Constants.MAX_MOSITURIZING) {
            moisturisepts.setImageResource(R.drawable.ic_star_with_number_five_yellow);
            moisturizingpoints = 5;
        } else {
            moisturisepts.setImageResource(R.drawable.ic_star_with_number_five);
            moisturizingpoints = 0;
        }
        //face wash points
        if (facewash >= Constants.MAX_FACEWASH) {
            washpts.setImageResource(R.drawable.ic_star_with_number_five_yellow);
            facewashpoints = 5;
        } else {
            washpts.setImageResource(R.drawable.ic_star_with_number_five);
            facewashpoints = 0;
        }

        //sunscreen points
        if (sunscreen >= Constants.MAX_SUNSCREEN) {
            skinpts.setImageResource(R.drawable.ic_star_with_number_five_yellow);
            sunscreenpoints = 5;
        } else {
            skinpts.setImageResource(R.drawable.ic_star_with_number_five);
            sunscreenpoints = 0;
        }

        //steps points
        if (steps >= Constants.MAX_STEPS) {
            walkpts.setImageResource(R.drawable.ic_star_with_number_five_yellow);
            stepspoints = 5;
        } else {
            walkpts.setImageResource(R.drawable.ic_star_with_number_five);
            stepspoints = 0;
        }

        //total points
        dailypoints = waterpoints + moisturizingpoints + facewashpoints + stepspoints + sunscreenpoints;
        points.setText(String.valueOf(dailypoints) + "/25");

        //total calculated points stored to room database
        trackerDatas.get(0).setPoints(dailypoints);
        // Persisted before the two aggregate queries below, so the all-time sum already includes
        // the value just computed.
        database.mainDao().update(trackerDatas.get(0));

        // Sums `points` over every stored day, not just the selected one.
        totalpoints = database.mainDao().getPointsSum();
        score.setText(Integer.toString(totalpoints));

        // Counts the tracker rows that have a `points` value, shown as the number of tracked days.
        tracepoints = database.mainDao().gettrace();
        dayTrace.setText(Integer.toString(tracepoints));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputes whenever the fragment returns to the foreground, so counters changed
        // elsewhere appear here.
        initPoints();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        initPoints();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        defaultTopBar.setVisibility(View.VISIBLE);
    }

    /**
     * `monthOfYear` from the dialog is zero-based, hence the `+ 1` for both the text key and
     * `Month.of`.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

        DecimalFormat df = new DecimalFormat("00");
        // `DecimalFormat("00")` pads to two digits: `monthOfYear` 2 and `dayOfMonth` 7 give the
        // suffix "-03-07".
        selectedDate = String.valueOf(year) + "-" + df.format(monthOfYear + 1) + "-" + df.format(dayOfMonth);
        selectedMonth = Month.of((monthOfYear + 1));
        selectedDay = Integer.toString(dayOfMonth);
        trackerDatas = database.mainDao().getTrackerData(selectedDate);
        // Creates an all-zero row for a day that has none, which satisfies `initPoints`' need for
        // `get(0)`; that method then scores the day as 0.
        if (trackerDatas.size() == 0) {
            TrackerData trackerData = new TrackerData(selectedDate, 0, 0, 0, 0, 0, 0, 0, 0);
            trackerDatas.add(trackerData);
            database.mainDao().insert(trackerDatas.get(0));
        }
        initPoints();
    }

}
