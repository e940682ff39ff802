/*
 * Shows a day's count for one skincare habit, picked by the "type" argument, with plus and minus
 * buttons that change it, and a seven-day line chart. Counts live in a TrackerData row per date,
 * read and written through RoomDB's mainDao. onCreateView draws the chart and wires the buttons.
 * initData and checkCompletion run after creation, on view-state restore and on resume, so the
 * screen is reloaded from the database each time. The int counters are the state shared between
 * initData, the click handlers and checkCompletion.
 */
package com.solnoria.skincare.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.solnoria.skincare.R;
import com.solnoria.skincare.RoomDB;
import com.solnoria.skincare.UTILS.Constants;
import com.solnoria.skincare.UTILS.UsefulFunctions;
import com.solnoria.skincare.models.TrackerData;

import java.time.Month;
import java.util.ArrayList;
import java.util.List;

public class TrackerDeatailsFragment extends Fragment {
    private RoomDB database;

    ProgressBar progressBar;
    TextView progressText;
    /**
     * Cached counts for the selected type. checkCompletion reads them to decide whether minus is
     * allowed; sunscreen, steps and removemakeup are only reset here.
     */
    int waterTaken, moisturizing, sunscreen, facewash, faceScrub, steps, sleep, removemakeup;

    ImageButton plusBig;
    ImageButton minusBig;

    private String type;
    private String selectedDate;
    /**
     * Rows returned for selectedDate. Index 0 is the row that is shown, edited and written back.
     */
    private List<TrackerData> trackerDatas;
    /**
     * Scratch list for one chart day's query, refilled on each pass of the chart loop.
     */
    private List<TrackerData> graphData;
    public final String TAG = "LOG-SKINCARE";

    TextView detailedViewText;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Both arguments must be present. type is later used as the receiver of equals, so a null
        // type fails on the first comparison.
        type = getArguments().getString("type");
        selectedDate = getArguments().getString("selectedDate");
        View view = inflater.inflate(R.layout.fragment_tracker_deatails, container, false);
        progressBar = view.findViewById(R.id.progessMain);
        progressText = view.findViewById(R.id.progressText);
        detailedViewText = view.findViewById(R.id.detailedViewText);
        database = RoomDB.getInstance(getActivity());
        String[] datesCal = new String[7];
        String[] xAxisdateView = new String[7];
        List<Entry> graphEntires = new ArrayList<Entry>();
        LineChart lineChart = view.findViewById(R.id.dataGraph);
        Log.i(TAG, selectedDate);
        // Index 0 is the result for selectedDate itself and index 6 for the largest offset. The
        // same index is the chart's x value, so the formatter can map x back to a date.
        for (int i = 0; i < 7; i++) {
            datesCal[i] = new UsefulFunctions().dateMinus(selectedDate, i);
        }

        // Labels the x axis as "MON, dd" from the yyyy-MM-dd dates of the last seven days
        ValueFormatter xAxisFormatter = new ValueFormatter() {
            String month;
            String day;

            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // The axis passes a float. Truncating it gives the array index, which stays in
                // 0..6 only while the axis shows the seven plotted points.
                int pos = (int) value;
                // Characters 5–6 are the month and 8–9 the day, so "…-03-05" gives Month.of(3) =
                // MARCH, cut to "MAR", and day "05", producing "MAR, 05".
                month = Month.of(Integer.valueOf(datesCal[pos].substring(5, 7))).toString().substring(0, 3);
                day = datesCal[pos].substring(8, 10);
                xAxisdateView[pos] = month + ", " + day;
                return xAxisdateView[pos];
            }
        };

        for (int i = 0; i < 7; i++) {
            Log.i(TAG, datesCal[i]);
            // One DAO query per day, seven in all, run while the view is being built.
            graphData = database.mainDao().getTrackerData(datesCal[i]);
            // A day with no row is plotted as 0. When a day has several rows, only the first is
            // used.
            if (graphData.size() > 0) {

                // The plotted value is always the water count, whatever type this screen shows.
                graphEntires.add(new Entry(i, graphData.get(0).getWaterTaken()));
            } else {
                graphEntires.add(new Entry(i, 0));
            }
            graphData = null;


        }

        LineDataSet lineDataSet = new LineDataSet(graphEntires, "Weekly Graph");
        LineData lineData = new LineData(lineDataSet);
        lineChart.setData(lineData);

        lineChart.setDrawGridBackground(true);
        // Forces a redraw so the newly set data appears.
        lineChart.invalidate();
        XAxis xAxis = lineChart.getXAxis();

        // A step of 1 keeps labels on whole x values, so each label lines up with one datesCal
        // entry.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(xAxisFormatter);
        plusBig = view.findViewById(R.id.plusBig);
        minusBig = view.findViewById(R.id.minusBig);
        // initData must run first because checkCompletion reads the counters it loads. initData
        // also guarantees trackerDatas has a row at index 0, which the click handlers rely on.
        initData();

        checkCompletion();

        minusBig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each branch re-reads the count from the cached row, updates the bar and text,
                // then stores the row. For example, a count of 3 becomes 2 and the bar is set to
                // 3, because of the +1 offset set in initData.
                if (type.equals("water")) {
                    waterTaken = trackerDatas.get(0).getWaterTaken();
                    waterTaken--;
                    progressBar.setProgress(waterTaken + 1);
                    progressText.setText(String.valueOf(waterTaken) + "/" + Constants.MAX_WATERTAKEN);
                    trackerDatas.get(0).setWaterTaken(waterTaken);
                    database.mainDao().update(trackerDatas.get(0));
                }

                if (type.equals("moisturizer")) {
                    moisturizing = trackerDatas.get(0).getMoisturizing();
                    moisturizing--;
                    progressBar.setProgress(moisturizing + 1);
                    progressText.setText(String.valueOf(moisturizing) + "/" + Constants.MAX_MOSITURIZING);
                    trackerDatas.get(0).setMoisturizing(moisturizing);
                    database.mainDao().update(trackerDatas.get(0));
                }

                if (type.equals("faceWash")) {
                    facewash = trackerDatas.get(0).getFacewash();
                    facewash--;
                    progressBar.setProgress(facewash + 1);
                    progressText.setText(String.valueOf(facewash) + "/" + Constants.MAX_FACEWASH);
                    trackerDatas.get(0).setFacewash(facewash);
                    database.mainDao().update(trackerDatas.get(0));
                }

                if (type.equals("sleep")) {
                    sleep = trackerDatas.get(0).getSleep();
                    sleep--;
                    progressBar.setProgress(sleep + 1);
                    progressText.setText(String.valueOf(sleep) + "/" + Constants.MAX_SLEEP);
                    trackerDatas.get(0).setSleep(sleep);
                    database.mainDao().update(trackerDatas.get(0));
                }

                if (type.equals("faceScrub")) {
                    faceScrub = trackerDatas.get(0).getFacescrub();
                    faceScrub--;
                    progressBar.setProgress(faceScrub + 1);
                    progressText.setText(String.valueOf(faceScrub) + "/" + Constants.MAX_FACESCRUB);
                    trackerDatas.get(0).setFacescrub(faceScrub);
                    database.mainDao().update(trackerDatas.get(0));
                }
                // Re-checks after the change, so reaching 0 disables minus before it can go
                // negative.
                checkCompletion();

            }
        });

        plusBig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the minus handler. For example, a count of 2 becomes 3, the bar is set
                // to 4 and the row is written through update.
                if (type.equals("water")) {
                    waterTaken = trackerDatas.get(0).getWaterTaken();
                    waterTaken++;

                    progressBar.setProgress(waterTaken + 1);
                    progressText.setText(String.valueOf(waterTaken) + "/" + Constants.MAX_WATERTAKEN);
                    trackerDatas.get(0).setWaterTaken(waterTaken);
                    database.mainDao().update(trackerDatas.get(0));
                }

                if (type.equals("moisturizer")) {
                    moisturizing = trackerDatas.get(0).getMoisturizing();
                    moisturizing++;
                    progressBar.setProgress(moisturizing + 1);
                    progressText.setText(String.valueOf(moisturizing) + "/" + Constants.MAX_MOSITURIZING);
                    trackerDatas.get(0).setMoisturizing(moisturizing);
                    database.mainDao().update(trackerDatas.get(0));
                }
                if (type.equals("faceWash")) {
                    facewash = trackerDatas.get(0).getFacewash();
                    facewash++;
                    progressBar.setProgress(facewash + 1);
                    progressText.setText(String.valueOf(facewash) + "/" + Constants.MAX_FACEWASH);
                    trackerDatas.get(0).setFacewash(facewash);
                    database.mainDao().update(trackerDatas.get(0));
                }

                if (type.equals("sleep")) {
                    sleep = trackerDatas.get(0).getSleep();
                    sleep++;
                    progressBar.setProgress(sleep + 1);
                    progressText.setText(String.valueOf(sleep) + "/" + Constants.MAX_SLEEP);
                    trackerDatas.get(0).setSleep(sleep);
                    database.mainDao().update(trackerDatas.get(0));
                }

                if (type.equals("faceScrub")) {
                    faceScrub = trackerDatas.get(0).getFacescrub();
                    faceScrub++;
                    progressBar.setProgress(faceScrub + 1);
                    progressText.setText(String.valueOf(faceScrub) + "/" + Constants.MAX_FACESCRUB);
                    trackerDatas.get(0).setFacescrub(faceScrub);
                    database.mainDao().update(trackerDatas.get(0));
                }
                checkCompletion();
            }
        });


        return view;
    }

    /**
     * Loads or creates the row for selectedDate, then sets the counter, bar range, count text and
     * title for the selected type. An unrecognised type gets a row but no UI change beyond the
     * initial bar progress.
     */
    private void initData() {
        progressBar.setProgress(1);
        // Clearing every counter means only the selected type's counter holds a stored value;
        // checkCompletion relies on that.
        waterTaken = 0;
        moisturizing = 0;
        sunscreen = 0;
        facewash = 0;
        faceScrub = 0;
        steps = 0;
        sleep = 0;
        removemakeup = 0;
        trackerDatas = database.mainDao().getTrackerData(selectedDate);

        // No entry for this date yet: create an empty one
        if (trackerDatas.size() == 0) {
            // A blank row with all eight counters at 0. It is inserted right away, so later update
            // calls target an existing row.
            trackerDatas.add(new TrackerData(selectedDate, 0, 0, 0, 0, 0, 0, 0, 0));
            database.mainDao().insert(trackerDatas.get(0));
        }

        if (type.equals("water")) {

            waterTaken = trackerDatas.get(0).getWaterTaken();
            // Both the max and the progress are shifted by one. If the limit were 8, the bar would
            // span 0..9 and a count of 0 would show progress 1, so the bar is never fully empty.
            progressBar.setMax(Constants.MAX_WATERTAKEN + 1);
            progressBar.setProgress(waterTaken + 1);
            progressText.setText(String.valueOf(waterTaken) + "/" + Constants.MAX_WATERTAKEN);
            detailedViewText.setText("Water Taken");
        }

        if (type.equals("moisturizer")) {
            moisturizing = trackerDatas.get(0).getMoisturizing();
            progressBar.setMax(Constants.MAX_MOSITURIZING + 1);
            progressBar.setProgress(moisturizing + 1);
            progressText.setText(String.valueOf(moisturizing) + "/" + Constants.MAX_MOSITURIZING);
            detailedViewText.setText("Moisturizing");
        }
        if (type.equals("faceWash")) {
            facewash = trackerDatas.get(0).getFacewash();
            progressBar.setMax(Constants.MAX_FACEWASH + 1);
            progressBar.setProgress(facewash + 1);
            progressText.setText(String.valueOf(facewash) + "/" + Constants.MAX_FACEWASH);
            detailedViewText.setText("Facewash");
        }

        if (type.equals("sleep")) {
            sleep = trackerDatas.get(0).getSleep();
            progressBar.setMax(Constants.MAX_SLEEP + 1);
            progressBar.setProgress(sleep + 1);
            progressText.setText(String.valueOf(sleep) + "/" + Constants.MAX_SLEEP);
            detailedViewText.setText("Sleep");
        }

        if (type.equals("faceScrub")) {
            faceScrub = trackerDatas.get(0).getFacescrub();
            progressBar.setMax(Constants.MAX_FACESCRUB + 1);
            progressBar.setProgress(faceScrub + 1);
            progressText.setText(String.valueOf(faceScrub) + "/" + Constants.MAX_FACESCRUB);
            detailedViewText.setText("Face Scrub");
        }

    }

    /**
     * Reloads the row and button state after saved view state is applied.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        initData();
        checkCompletion();

    }

    /**
     * Minus is enabled unless the selected type's count is 0. Enabling first means every call
     * starts from a known state, and an unknown type leaves minus enabled.
     */
    public void checkCompletion() {
        minusBig.setEnabled(true);
        if ((type.equals("water")) && (waterTaken == 0)) {
            minusBig.setEnabled(false);
        }
        if ((type.equals("moisturizer")) && (moisturizing == 0)) {
            minusBig.setEnabled(false);
        }
        if ((type.equals("faceScrub")) && (faceScrub == 0)) {
            minusBig.setEnabled(false);
        }
        if ((type.equals("sleep")) && (sleep == 0)) {
            minusBig.setEnabled(false);
        }
        if ((type.equals("faceWash")) && (facewash == 0)) {
            minusBig.setEnabled(false);
        }

    }

    /**
     * Re-reading on resume shows any change made to the row while this fragment was paused.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();
        checkCompletion();
    }
}
