/*
 * Shows one day's skincare tracker row from the Room database as progress bars, counters and
 * action buttons, and lets the user raise counts, toggle makeup removal and sunscreen, pull steps
 * from Google Fit and pick another day. onViewCreated loads or creates the row for today. Each
 * click then edits the first element of trackerDatas, writes it back through mainDao().update and
 * redraws the button states. initData copies the row into the int counter fields and the views,
 * and checkCompletion reads those counters, so wherever initData runs, checkCompletion follows it.
 * Picking a date in the dialog swaps trackerDatas for that day's row and repeats both steps.
 */
package com.solnoria.skincare.ui.Tracker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.tasks.OnSuccessListener;
import com.solnoria.skincare.R;
import com.solnoria.skincare.RoomDB;
import com.solnoria.skincare.UTILS.APICalls;
import com.solnoria.skincare.UTILS.Constants;
import com.solnoria.skincare.models.TrackerData;
import com.solnoria.skincare.ui.TrackerDeatailsFragment;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.sql.Date;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.time.Month;
import java.util.Calendar;
import java.util.List;

public class TrackerFragment extends Fragment implements DatePickerDialog.OnDateSetListener {

    private TrackerViewModel trackerViewModel;
    private ProgressBar progressWater,progressMoisturizer,progressFaceWash,progressFaceScrub,progressSteps,progressSleep,progressMakeup,progressSunscreen;
    private ImageButton plusWater,plusMoisturizer,plusFaceWash,plusFaceScrub,plusSleep,removeMakeup,applySuncreen,syncSteps;
    private TextView waterValue,moisturizerValue,faceWashValue,faceScrubValue,stepsValue,sleepValue,currentDate;
    ConstraintLayout defaultTopBar,otherTopBar;
    private ImageView datePicker;
    /**
     * Day key in yyyy-MM-dd form, used to query and insert TrackerData rows and passed on to the
     * details screen.
     */
    private String selectedDate;
    /**
     * selectedDay and selectedMonth are set only by onDateSet and feed the short date label in
     * initData; they stay null until a date is picked.
     */
    String selectedDay;
    Month selectedMonth;
    private static final String TAG = "LOG-SkinAPP";
    /**
     * Set once in onViewCreated; its toString gives the same yyyy-MM-dd form as selectedDate,
     * which lets initData tell whether today is shown.
     */
    Date today;

    private RoomDB database;
    /**
     * Holds the DAO result for selectedDate; element 0 is the row every method reads and writes,
     * and the fragment inserts a row whenever a query comes back empty.
     */
    private List<TrackerData> trackerDatas;
    RoomDB dbinstance;
    /**
     * Copies of the row's values, refreshed by initData and the click cases, and read by
     * checkCompletion to decide the button states.
     */
    int steps, waterTaken,facewash,moisturizing,facescrub,sunscreen,removemakeup,sleep;
    AdView adView;

    @SuppressWarnings("deprecation")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        trackerViewModel =
                new ViewModelProvider(this).get(TrackerViewModel.class);
        // Inflated without attaching, since the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_trackers, container, false);
        // These four views are looked up in the hosting activity rather than in root, so the
        // activity layout must already contain them when this fragment's view is created.
        defaultTopBar = getActivity().findViewById(R.id.defaultTopBar);
        otherTopBar = getActivity().findViewById(R.id.otherTopBar);
        currentDate = getActivity().findViewById(R.id.curDate);
        datePicker = getActivity().findViewById(R.id.datePicker);
        // Taken here so onViewCreated can query the day's row straight away.
        database = RoomDB.getInstance(getActivity());
        progressWater = root.findViewById(R.id.waterProgress);
        progressMoisturizer = root.findViewById(R.id.moisturizerProgress);
        progressFaceWash = root.findViewById(R.id.faceWashProgress);
        progressSteps = root.findViewById(R.id.stepsProgress);
        progressSleep = root.findViewById(R.id.sleepProgress);
        progressMakeup = root.findViewById(R.id.removeMakeupProgress);
        progressSunscreen = root.findViewById(R.id.sunscreenProgress);
        progressFaceScrub = root.findViewById(R.id.faceScrubProgress);
        plusWater = root.findViewById(R.id.plusWater);
        plusMoisturizer = root.findViewById(R.id.plusMoisturizer);
        plusFaceWash = root.findViewById(R.id.plsFaceWash);
        syncSteps = root.findViewById(R.id.syncStep);
        plusSleep = root.findViewById(R.id.plusSleep);
        removeMakeup = root.findViewById(R.id.removeMakeup);
        applySuncreen = root.findViewById(R.id.applySunscreen);
        plusFaceScrub = root.findViewById(R.id.plusFaceScrub);
        waterValue =root.findViewById(R.id.waterVal);
        moisturizerValue =root.findViewById(R.id.moisturizerValue);
        faceWashValue=root.findViewById(R.id.faceWashValue);
        stepsValue=root.findViewById(R.id.stepsValue);
        sleepValue=root.findViewById(R.id.sleepValue);
        faceScrubValue=root.findViewById(R.id.faceScrubValue);

        // The tracker uses the activity's default top bar, and the alternative bar is hidden while
        // this fragment is shown.
        defaultTopBar.setVisibility(View.VISIBLE);
        otherTopBar.setVisibility(View.GONE);
        // A new banner ad request is made each time the view is created.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView = root.findViewById(R.id.adView);
        adView.loadAd(adRequest);

        return root;
    }

    /**
     * Pushes the row at trackerDatas index 0 into the counter fields, bars and labels; it needs
     * trackerDatas filled and, for a day other than today, selectedMonth and selectedDay set.
     */
    void initData(){
        if(selectedDate.equals(today.toString())){
            currentDate.setText("Today  ");
        }else{
            // Builds a short label from the enum name: month 0 gives JANUARY, which becomes "J" +
            // "an", and with day 7 the text "Jan 7".
            currentDate.setText(selectedMonth.toString().substring(0,1)+selectedMonth.toString().substring(1,3).toLowerCase()+" "+selectedDay+"  ");
        }
        waterTaken = trackerDatas.get(0).getWaterTaken();
        // Each bar is set to one more than the stored count, so a count of 0 draws progress 1.
        progressWater.setProgress(waterTaken + 1);
        waterValue.setText(Integer.toString(waterTaken));

        facewash = trackerDatas.get(0).getFacewash();
        progressFaceWash.setProgress(facewash + 1);
        faceWashValue.setText(Integer.toString(facewash));

        moisturizing = trackerDatas.get(0).getMoisturizing();
        progressMoisturizer.setProgress(moisturizing + 1);
        moisturizerValue.setText(Integer.toString(moisturizing));

        steps = trackerDatas.get(0).getSteps();
        progressSteps.setProgress(steps + 1);
        stepsValue.setText(Integer.toString(steps));

        sleep = trackerDatas.get(0).getSleep();
        progressSleep.setProgress(sleep + 1);
        sleepValue.setText(Integer.toString(sleep));

        // Makeup and sunscreen have bars only; their state shows through the button icons set in
        // checkCompletion.
        removemakeup = trackerDatas.get(0).getRemovemakeup();
        progressMakeup.setProgress(removemakeup + 1);

        sunscreen = trackerDatas.get(0).getSunscreen();
        progressSunscreen.setProgress(sunscreen + 1);

        facescrub = trackerDatas.get(0).getFacescrub();
        progressFaceScrub.setProgress(facescrub + 1);
        faceScrubValue.setText(Integer.toString(facescrub));
    }

    /**
     * First resets every button to its default icon and enables it, then overrides those whose
     * counter has reached its Constants limit, so a button disabled on one day becomes usable
     * again after switching to a day below the limit.
     */
    void checkCompletion(){

        plusWater.setImageResource(R.drawable.ic_add);
        plusWater.setEnabled(true);
        plusMoisturizer.setImageResource(R.drawable.ic_add);
        plusMoisturizer.setEnabled(true);
        plusFaceWash.setImageResource(R.drawable.ic_add);
        plusFaceWash.setEnabled(true);
        plusSleep.setImageResource(R.drawable.ic_add);
        plusSleep.setEnabled(true);
        removeMakeup.setImageResource(R.drawable.ic_checkblue);
        removeMakeup.setEnabled(true);
        applySuncreen.setImageResource(R.drawable.ic_checkblue);
        applySuncreen.setEnabled(true);
        plusFaceScrub.setImageResource(R.drawable.ic_add);
        plusFaceScrub.setEnabled(true);

        // Counting buttons are disabled at the limit, which stops further increments from the
        // click handler.
        if (waterTaken >= Constants.MAX_WATERTAKEN) {
            plusWater.setImageResource(R.drawable.ic_checkgreen);
            plusWater.setEnabled(false);
        }
        if (moisturizing >= Constants.MAX_MOSITURIZING) {
            plusMoisturizer.setImageResource(R.drawable.ic_checkgreen);
            plusMoisturizer.setEnabled(false);
        }
        if (facewash >= Constants.MAX_FACEWASH) {
            plusFaceWash.setImageResource(R.drawable.ic_checkgreen);
            plusFaceWash.setEnabled(false);
        }

    if(sleep >= Constants.MAX_SLEEP){
        plusSleep.setImageResource(R.drawable.ic_checkgreen);
        plusSleep.setEnabled(false);
    }

        // The makeup and sunscreen buttons are never disabled, since a click on them toggles
        // between 0 and 1; only the icon changes, green when done and blue when 0.
        if (removemakeup == Constants.MAX_MAKEUP){
            removeMakeup.setImageResource(R.drawable.ic_checkgreen);
        }
        if (removemakeup == 0){
            removeMakeup.setImageResource(R.drawable.ic_checkblue);
        }
        if (sunscreen >= Constants.MAX_SUNSCREEN){
            applySuncreen.setImageResource(R.drawable.ic_checkgreen);
        }
        if (sunscreen == 0){
            applySuncreen.setImageResource(R.drawable.ic_checkblue);
        }

        if (facescrub >= Constants.MAX_FACESCRUB){
            plusFaceScrub.setImageResource(R.drawable.ic_checkgreen);
            plusFaceScrub.setEnabled(false);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // One Calendar instance supplies today's date, the dialog's starting day and its maximum,
        // so no later day can be picked.
        final Calendar calendar = Calendar.getInstance();
        today = new Date(calendar.getTime().getTime());
        selectedDate = new SimpleDateFormat("yyyy-MM-dd").format(today);
        // Runs the query on the calling thread; when no row exists for the day, a zeroed one is
        // inserted so index 0 is valid for every later read.
        trackerDatas = database.mainDao().getTrackerData(selectedDate);
        if (trackerDatas.size() == 0){
            trackerDatas.add(new TrackerData(selectedDate,0,0,0,0,0,0,0,0));
            database.mainDao().insert(trackerDatas.get(0));
        }
        // The dialog is created once and reused by both the date label and the picker icon.
        final DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setMaxDate(calendar);
        initData();
        checkCompletion();

        // One listener serves all clickable views and dispatches on view id; every click ends in
        // checkCompletion so the icons follow the new counters.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.plusWater:
                        // Increment cases re-read the count from the row, not from the field, then
                        // update bar, label, row and database in that order; water at 3 becomes 4,
                        // the bar shows 5 and the row is saved with 4.
                        waterTaken = trackerDatas.get(0).getWaterTaken();
                        waterTaken++;
                        progressWater.setProgress(waterTaken + 1);
                        waterValue.setText(Integer.toString(waterTaken));
                        trackerDatas.get(0).setWaterTaken(waterTaken);
                        database.mainDao().update(trackerDatas.get(0));
                        break;
                    case R.id.plusMoisturizer:
                        moisturizing = trackerDatas.get(0).getMoisturizing();
                        moisturizing++;
                        progressMoisturizer.setProgress(moisturizing + 1);
                        moisturizerValue.setText(Integer.toString(moisturizing));
                        trackerDatas.get(0).setMoisturizing(moisturizing);
                        database.mainDao().update(trackerDatas.get(0));
                        break;
                    case R.id.plsFaceWash:
                        facewash = trackerDatas.get(0).getFacewash();
                        facewash++;
                        progressFaceWash.setProgress(facewash + 1);
                        faceWashValue.setText(Integer.toString(facewash));
                        trackerDatas.get(0).setFacewash(facewash);
                        database.mainDao().update(trackerDatas.get(0));
                        break;
                    case R.id.plusFaceScrub:
                        facescrub = trackerDatas.get(0).getFacescrub();
                        facescrub++;
                        progressFaceScrub.setProgress(facescrub + 1);
                        faceScrubValue.setText(Integer.toString(facescrub));
                        trackerDatas.get(0).setFacescrub(facescrub);
                        database.mainDao().update(trackerDatas.get(0));
                        break;
                    // Toggle: a stored 0 becomes 1 and any other value drops by one, so 1 goes
                    // back to 0.
                    case R.id.removeMakeup:
                        removemakeup = trackerDatas.get(0).getRemovemakeup();
                        if (removemakeup == 0) {
                            removemakeup++;
                            progressMakeup.setProgress(removemakeup + 1);
                            trackerDatas.get(0).setRemovemakeup(removemakeup);
                            database.mainDao().update(trackerDatas.get(0));
                        }else{
                            removemakeup--;
                            progressMakeup.setProgress(removemakeup + 1);
                            trackerDatas.get(0).setRemovemakeup(removemakeup);
                            database.mainDao().update(trackerDatas.get(0));
                        }
                        break;
                    case R.id.applySunscreen:
                        sunscreen = trackerDatas.get(0).getSunscreen();
                        if (sunscreen == 0){
                            sunscreen++;
                            progressSunscreen.setProgress(sunscreen + 1);
                            trackerDatas.get(0).setSunscreen(sunscreen);
                            database.mainDao().update(trackerDatas.get(0));
                        }else{
                            sunscreen--;
                            progressSunscreen.setProgress(sunscreen + 1);
                            trackerDatas.get(0).setSunscreen(sunscreen);
                            database.mainDao().update(trackerDatas.get(0));
                        }
                        break;
                    // Google Fit history is requested only after fitSignIn returns true; otherwise
                    // the click does nothing except the checkCompletion call below.
                    case R.id.syncStep:
                        APICalls api = new APICalls();
                        if (api.fitSignIn(getActivity())) {
                            api.readHistoryData(getActivity())
                                    .addOnSuccessListener(new OnSuccessListener<DataSet>() {
                                        @Override
                                        public void onSuccess(DataSet dataSet) {
                                            // The callback runs later, after checkCompletion
                                            // below. It reads the step field of the first data
                                            // point, or 0 when the day has none, and stores it in
                                            // whatever row trackerDatas holds when it arrives.
                                            steps = dataSet.getDataPoints().isEmpty() ? 0 : dataSet.getDataPoints().get(0).getValue(Field.FIELD_STEPS).asInt();
                                            // Steps are capped at MAX_STEPS and, unlike the other
                                            // bars, drawn without the extra one.
                                            if(steps >= Constants.MAX_STEPS){
                                                steps = Constants.MAX_STEPS;
                                            }
                                            progressSteps.setProgress(steps);
                                            stepsValue.setText(Integer.toString(steps));
                                            trackerDatas.get(0).setSteps(steps);
                                            database.mainDao().update(trackerDatas.get(0));
                                        }
                                    });
                        }
                        break;
                    case R.id.plusSleep:
                        sleep =trackerDatas.get(0).getSleep();
                        sleep++;
                        progressSleep.setProgress(sleep + 1);
                        sleepValue.setText(Integer.toString(sleep));
                        trackerDatas.get(0).setSleep(sleep);
                        database.mainDao().update(trackerDatas.get(0));
                        break;

                    // Both the date label and the calendar icon open the same dialog, whose choice
                    // comes back through onDateSet.
                    case R.id.curDate:
                        datePickerDialog.show(getFragmentManager(), "Tracker Date");
                        break;
                    case R.id.datePicker:
                        datePickerDialog.show(getFragmentManager(), "Tracker Date");
                        break;
                    // Tapping a bar opens the details screen for that tracker and the day being
                    // viewed.
                    case R.id.faceWashProgress:
                        openTrackerDetails("faceWash" ,selectedDate );
                        break;
                    case R.id.moisturizerProgress:
                        openTrackerDetails("moisturizer" ,selectedDate );
                        break;
                    case R.id.sleepProgress:
                        openTrackerDetails("sleep" ,selectedDate );
                        break;
                    case R.id.faceScrubProgress:
                        openTrackerDetails("faceScrub" ,selectedDate );
                        break;
                    case R.id.waterProgress:
                        openTrackerDetails("water" ,selectedDate );
                        break;
                }
                checkCompletion();
            }
        };

        plusWater.setOnClickListener(onClickListener);
        plusMoisturizer.setOnClickListener(onClickListener);
        plusFaceWash.setOnClickListener(onClickListener);
        removeMakeup.setOnClickListener(onClickListener);
        applySuncreen.setOnClickListener(onClickListener);
        plusFaceScrub.setOnClickListener(onClickListener);
        currentDate.setOnClickListener(onClickListener);
        datePicker.setOnClickListener(onClickListener);
        progressWater.setOnClickListener(onClickListener);
        progressSteps.setOnClickListener(onClickListener);
        progressFaceScrub.setOnClickListener(onClickListener);
        progressFaceWash.setOnClickListener(onClickListener);
        progressMoisturizer.setOnClickListener(onClickListener);
        progressSleep.setOnClickListener(onClickListener);
        syncSteps.setOnClickListener(onClickListener);
        plusSleep.setOnClickListener(onClickListener);

    }

    /**
     * Redraws from the row already held in memory, without querying the database again.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();
        checkCompletion();
    }

    /**
     * Same refresh as onResume, re-applying the row's values over any restored view state.
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        initData();
        checkCompletion();
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int dayOfMonth) {

        DecimalFormat mFormat = new DecimalFormat("00");
        selectedDate = String.valueOf(year) + "-" + mFormat.format(month + 1) + "-" + mFormat.format(dayOfMonth);
        selectedMonth = Month.of(month + 1);
        selectedDay = Integer.toString(dayOfMonth);
        // Same look-up-or-create step as onViewCreated, followed by a full redraw for the chosen
        // day.
        trackerDatas = database.mainDao().getTrackerData(selectedDate);
        if (trackerDatas.size() == 0){
            trackerDatas.add(new TrackerData(selectedDate,0,0,0,0,0,0,0,0));
            database.mainDao().insert(trackerDatas.get(0));
        }
        initData();
        checkCompletion();
    }

    /**
     * Passes the tracker type and day as the "type" and "selectedDate" arguments, replaces the
     * content of host_fragment and adds the transaction to the back stack so Back returns to this
     * tracker.
     */
    public void openTrackerDetails(String type,String date) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("selectedDate", date);
        TrackerDeatailsFragment dF = new TrackerDeatailsFragment();
        dF.setArguments(bundle);
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.host_fragment, dF).addToBackStack(null).commit();
    }


}
