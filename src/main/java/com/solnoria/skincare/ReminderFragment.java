/*
 * Shows seven reminders (sleep, medicine, hand wash, water, sunscreen, face wash and walk). Each
 * reminder has a button that schedules or cancels a repeating broadcast to AlarmReceiver through
 * AlarmManager. On/off state is kept on the user row with id 7 as a string of '0'/'1' characters,
 * one position per reminder, and that same position is also the reminder's PendingIntent request
 * code. On view creation the fragment swaps the host activity's top bar, registers the listeners
 * and then reads the stored string to label each button. Each later click re-reads the row, flips
 * its own position, saves it, and then arms or cancels its alarm.
 */
package com.solnoria.skincare;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.solnoria.skincare.models.User;

import java.util.Calendar;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class ReminderFragment extends Fragment {

    /**
     * Top bars belong to the host activity's layout, not this fragment's view; they are kept here
     * so onDestroyView can switch them back.
     */
    ConstraintLayout defaultTopBar;
    ConstraintLayout otherTopBar;
    TextView otherBarText;
    private RoomDB database;
    /**
     * Both are reloaded for user id 7 on every click and in initReminder, so a listener never acts
     * on a row read before another listener saved its change.
     */
    List<User> userLst;
    User mainUser;
    /**
     * The selected text of each spinner must begin with a digit, which the matching button's
     * listener reads as the repeat interval in hours.
     */
    Spinner walkSpinner;
    Spinner waterSpinner;
    Spinner sleepSpinner;
    Spinner medicineSpinner;
    Spinner sunscreenSpinner;
    Spinner handWashSpinner;
    Spinner facewashSpinner;
    /**
     * Button text doubles as state: "Disable" means the alarm is armed and the next click cancels
     * it; any other text means the next click arms it.
     */
    Button walkButton;
    Button waterButton;
    Button sleepButton;
    Button facewashButton;
    Button medicineButton;
    Button sunscreenButton;
    Button handWashButton;


    public ReminderFragment() {
        // Required empty public constructor
    }


    /**
     * Inflates the layout, swaps the activity's top bar, binds views and registers one toggle
     * listener per reminder. It calls initReminder last, so the buttons carry their stored state
     * before the view is first shown.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_reminder, container, false);

        // These views are looked up through getActivity() because they live in the activity, so
        // the fragment must be attached to an activity whose layout has all three.
        defaultTopBar = getActivity().findViewById(R.id.defaultTopBar);
        otherTopBar = getActivity().findViewById(R.id.otherTopBar);
        otherBarText = getActivity().findViewById(R.id.otherBarText);

        otherBarText.setText("Reminder you can set");
        defaultTopBar.setVisibility(View.GONE);
        otherTopBar.setVisibility(View.VISIBLE);


        database = RoomDB.getInstance(getActivity());

        walkSpinner = view.findViewById(R.id.walkSpinner);
        waterSpinner = view.findViewById(R.id.waterSpinner);
        facewashSpinner = view.findViewById(R.id.facewashSpinner);
        sunscreenSpinner = view.findViewById(R.id.sunscreenSpinner);
        handWashButton = view.findViewById(R.id.handwashButton);
        medicineSpinner = view.findViewById(R.id.medicineSpinner);
        sleepSpinner = view.findViewById(R.id.sleepSpinner);
        walkButton = view.findViewById(R.id.walkButton);
        waterButton = view.findViewById(R.id.waterButton);
        facewashButton = view.findViewById(R.id.facewashButton);
        sunscreenButton = view.findViewById(R.id.sunscreenButton);
        handWashSpinner = view.findViewById(R.id.handwashSpinner);
        medicineButton = view.findViewById(R.id.medicineButton);
        sleepButton = view.findViewById(R.id.sleepButton);

        // A single Intent is shared by all seven listeners, and each click overwrites its
        // "message" extra just before calling getBroadcast. Because each reminder uses its own
        // request code, one button's click never changes the message carried by another reminder's
        // alarm.
        Intent messageIntent = new Intent(getActivity(), AlarmReceiver.class);

        // This system alarm service is captured by every listener, both to arm the broadcasts and
        // to cancel them.
        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);

        // Walk reminder: flag position and request code 6, the last character of the string.
        walkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                messageIntent.putExtra("message", "It's time to move your legs");
                // Each reminder's request code is its place in the reminder string, so each has
                // its own PendingIntent and alarm. FLAG_UPDATE_CURRENT replaces the extras of an
                // existing one, so the broadcast carries the message put just above.
                PendingIntent pi = PendingIntent.getBroadcast(getContext(), 6, messageIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                // get(0) needs the row to exist; initReminder inserts it when missing, before any
                // click can run.
                userLst = database.mainDao().getUserData(7);
                mainUser = userLst.get(0);
                String reminder = mainUser.getReminder();
                // This branch cancels the alarm. cancel matches PendingIntents by request code and
                // intent target, not by extras, so the PendingIntent built on this click finds the
                // one armed earlier.
                if ("Disable".equals(walkButton.getText().toString())) {
                    am.cancel(pi);
                    walkButton.setText("Set");
                    walkButton.setBackgroundColor(Color.parseColor("#9C27B0"));
                    // Walk is the last position, so nothing is appended after it; for example,
                    // stored "0010001" becomes "001000" + "0" = "0010000". Anything stored past
                    // index 6 is dropped.
                    reminder = reminder.substring(0, 6) + "0";
                    mainUser.setReminder(reminder);
                    database.mainDao().update(mainUser);
                } else {
                    // The flag is saved before the spinner is read and the alarm armed; for
                    // example, "0010000" becomes "0010001".
                    reminder = reminder.substring(0, 6) + "1";
                    mainUser.setReminder(reminder);
                    database.mainDao().update(mainUser);
                    // Only the first character of this text is used below, so a selection starting
                    // with "3" means three hours.
                    String text = walkSpinner.getSelectedItem().toString();
                    Log.i("SPINNER", text);
                    // The current time is the first trigger, so the reminder fires right away and
                    // then once per interval.
                    Calendar calendar = Calendar.getInstance();
                    walkButton.setText("Disable");
                    walkButton.setBackgroundColor(Color.parseColor("#8BC34A"));
                    // The interval in milliseconds is digit × 60 × 60 × 1000; for example, 3 gives
                    // 10,800,000, and the largest digit, 9, gives 32,400,000, which fits in an
                    // int.
                    am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), (Integer.parseInt(text.substring(0, 1))*60*60*1000), pi);
                }
            }
        });


        // Face wash reminder: position and request code 5; the walk flag at position 6 is copied
        // through unchanged.
        facewashButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                messageIntent.putExtra("message", "It's time to give your face a gentle wash.");
                PendingIntent pi = PendingIntent.getBroadcast(getContext(), 5, messageIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                userLst = database.mainDao().getUserData(7);
                mainUser = userLst.get(0);
                String reminder = mainUser.getReminder();
                if ("Disable".equals(facewashButton.getText().toString())) {
                    am.cancel(pi);
                    facewashButton.setText("Set");
                    facewashButton.setBackgroundColor(Color.parseColor("#9C27B0"));
                    // Keeps positions 0–4 and 6 and replaces position 5; for example, "0000011"
                    // becomes "0000001". substring(6, 7) needs at least seven stored characters.
                    reminder = reminder.substring(0, 5) + "0" + reminder.substring(6, 7);
                    mainUser.setReminder(reminder);
                    database.mainDao().update(mainUser);
                } else {
                    reminder = reminder.substring(0, 5) + "1" + reminder.substring(6, 7);
                    mainUser.setReminder(reminder);
                    database.mainDao().update(mainUser);
                    String text = facewashSpinner.getSelectedItem().toString();
                    Log.i("SPINNER", text);
                    Calendar calendar = Calendar.getInstance();
                    facewashButton.setText("Disable");
                    facewashButton.setBackgroundColor(Color.parseColor("#8BC34A"));
                    am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), (Integer.parseInt(text.substring(0, 1))*60*60*1000), pi);
                }
            }
        });


        // Sunscreen reminder: position and request code 4.
        sunscreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                messageIntent.putExtra("message", "Be safe from sun if you are going out. Don't forget to put sunscreen. ");
                PendingIntent pi = PendingIntent.getBroadcast(getContext(), 4, messageIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                userLst = database.mainDao().getUserData(7);
                mainUser = userLst.get(0);
                String reminder = mainUser.getReminder();
                if ("Disable".equals(sunscreenButton.getText().toString())) {
                    am.cancel(pi);
                    sunscreenButton.setText("Set");
                    sunscreenButton.setBackgroundColor(Color.parseColor("#9C27B0"));
                    // Rebuilds the string as positions 0–3, the new flag, then positions 5–6; for
                    // example, disabling on "0000110" gives "0000010".
                    reminder = reminder.substring(0, 4) + "0" + reminder.substring(5, 7);
                    mainUser.setReminder(reminder);
                    database.mainDao().update(mainUser);
                } else {
                    reminder = reminder.substring(0, 4) + "1" + reminder.substring(5, 7);
                    mainUser.setReminder(reminder);
                    database.mainDao().update(mainUser);
                    String text = sunscreenSpinner.getSelectedItem().toString();
                    Log.i("SPINNER", text);
                    Calendar calendar = Calendar.getInstance();
                    sunscreenButton.setText("Disable");
                    sunscreenButton.setBackgroundColor(Color.parseColor("#8BC34A"));
                    am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), (Integer.parseInt(text.substring(0, 1))*60*60*1000), pi);
                }
            }
        });

        // Water reminder: position and request code 3.
        waterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                messageIntent.putExtra("message", "It's time to drink a glass of water. ");
                PendingIntent pi = PendingIntent.getBroadcast(getContext(), 3, messageIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                userLst = database.mainDao().getUserData(7);
                mainUser = userLst.get(0);
                String reminder = mainUser.getReminder();
                if ("Disable".equals(waterButton.getText().toString())) {
                    am.cancel(pi);
                    waterButton.setText("Set");
                    waterButton.setBackgroundColor(Color.parseColor("#9C27B0"));
                    // Positions 0–2 are kept, position 3 becomes '0', and positions 4–6 follow;
                    // for example, "0001000" becomes "0000000".
                    reminder = reminder.substring(0, 3) + "0" + reminder.substring(4, 7);
                    mainUser.setReminder(reminder);
                    database.mainDao().update(mainUser);
                } else {
                    reminder = reminder.substring(0, 3) + "1" + reminder.substring(4, 7);
                    mainUser.setReminder(reminder);
                    database.mainDao().update(mainUser);
                    String text = waterSpinner.getSelectedItem().toString();
                    Log.i("SPINNER", text);
                    Calendar calendar = Calendar.getInstance();
                    waterButton.setText("Disable");
                    waterButton.setBackgroundColor(Color.parseColor("#8BC34A"));
                    am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), (Integer.parseInt(text.substring(0, 1))*60*60*1000), pi);
                }
            }
        });

        // Hand wash reminder: position and request code 2.
        handWashButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                messageIntent.putExtra("message", "Wash your hands and kill all germs.");
                PendingIntent pi = PendingIntent.getBroadcast(getContext(), 2, messageIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                userLst = database.mainDao().getUserData(7);
                mainUser = userLst.get(0);
                String reminder = mainUser.getReminder();
                if ("Disable".equals(handWashButton.getText().toString())) {
                    am.cancel(pi);
                    handWashButton.setText("Set");
                    handWashButton.setBackgroundColor(Color.parseColor("#9C27B0"));
                    // Positions 0–1 are kept ahead of the new flag, and positions 3–6 follow it.
                    reminder = reminder.substring(0, 2) + "0" + reminder.substring(3, 7);
                    mainUser.setReminder(reminder);
                    database.mainDao().update(mainUser);
                } else {
                    reminder = reminder.substring(0, 2) + "1" + reminder.substring(3, 7);
                    mainUser.setReminder(reminder);
                    database.mainDao().update(mainUser);
                    String text = handWashSpinner.getSelectedItem().toString();
                    Log.i("SPINNER", text);
                    Calendar calendar = Calendar.getInstance();
                    handWashButton.setText("Disable");
                    handWashButton.setBackgroundColor(Color.parseColor("#8BC34A"));
                    am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), (Integer.parseInt(text.substring(0, 1))*60*60*1000), pi);
                }
            }
        });


        // Medicine reminder: position and request code 1.
        medicineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                messageIntent.putExtra("message", "It's time to take your medicines. ");
                PendingIntent pi = PendingIntent.getBroadcast(getContext(), 1, messageIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                userLst = database.mainDao().getUserData(7);
                mainUser = userLst.get(0);
                String reminder = mainUser.getReminder();
                if ("Disable".equals(medicineButton.getText().toString())) {
                    am.cancel(pi);
                    medicineButton.setText("Set");
                    medicineButton.setBackgroundColor(Color.parseColor("#9C27B0"));
                    // Only the sleep flag at position 0 precedes the new value; positions 2–6
                    // follow unchanged.
                    reminder = reminder.substring(0, 1) + "0" + reminder.substring(2, 7);
                    mainUser.setReminder(reminder);
                    database.mainDao().update(mainUser);
                } else {
                    reminder = reminder.substring(0, 1) + "1" + reminder.substring(2, 7);
                    mainUser.setReminder(reminder);
                    database.mainDao().update(mainUser);
                    String text = medicineSpinner.getSelectedItem().toString();
                    Log.i("SPINNER", text);
                    Calendar calendar = Calendar.getInstance();
                    medicineButton.setText("Disable");
                    medicineButton.setBackgroundColor(Color.parseColor("#8BC34A"));
                    am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), (Integer.parseInt(text.substring(0, 1))*60*60*1000), pi);
                }
            }
        });


        // Sleep reminder: position and request code 0, the first character.
        sleepButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                messageIntent.putExtra("message", "It's time to go to bed.");
                PendingIntent pi = PendingIntent.getBroadcast(getContext(), 0, messageIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                userLst = database.mainDao().getUserData(7);
                mainUser = userLst.get(0);
                String reminder = mainUser.getReminder();
                if ("Disable".equals(sleepButton.getText().toString())) {
                    am.cancel(pi);
                    sleepButton.setText("Set");
                    sleepButton.setBackgroundColor(Color.parseColor("#9C27B0"));
                    // There is no prefix at position 0, so only positions 1–6 are kept after the
                    // new flag.
                    reminder = "0" + reminder.substring(1, 7);
                    mainUser.setReminder(reminder);
                    database.mainDao().update(mainUser);
                } else {
                    reminder = "1" + reminder.substring(1, 7);
                    mainUser.setReminder(reminder);
                    database.mainDao().update(mainUser);
                    String text = sleepSpinner.getSelectedItem().toString();
                    Log.i("SPINNER", text);
                    Calendar calendar = Calendar.getInstance();
                    sleepButton.setText("Disable");
                    sleepButton.setBackgroundColor(Color.parseColor("#8BC34A"));
                    am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), (Integer.parseInt(text.substring(0, 1))*60*60*1000), pi);
                }
            }

        });

        // Must come after the findViewById calls, because it sets the button text that each
        // listener later reads to choose enable or disable.
        initReminder();

        return view;
    }

    /**
     * Makes sure the user row with id 7 exists, then maps each stored flag to its button. A '1'
     * gives the "Disable" label in green and a '0' gives "Set" in purple. Any other character
     * leaves that button as the layout defined it, and charAt(6) needs the string to hold at least
     * seven characters.
     */
    private void initReminder() {
        userLst = database.mainDao().getUserData(7);
        // Inserting a row here lets the get(0) below, and the get(0) in every listener, find a
        // row.
        if (userLst.size() == 0) {
            User newUser = new User(7, "Jamie", "21-02-1997", "");
            database.mainDao().insert(newUser);
        }
        // Queried again so the row just inserted, if any, is the one returned.
        userLst = database.mainDao().getUserData(7);
        mainUser = userLst.get(0);
        String reminder = mainUser.getReminder();
        // Positions match the listeners' request codes: 6 walk, 5 face wash, 4 sunscreen, 3 water,
        // 2 hand wash, 1 medicine, 0 sleep.
        if (reminder.charAt(6) == '1') {
            walkButton.setText("Disable");
            walkButton.setBackgroundColor(Color.parseColor("#8BC34A"));
        }
        if (reminder.charAt(6) == '0') {
            walkButton.setText("Set");
            walkButton.setBackgroundColor(Color.parseColor("#9C27B0"));
        }
        if (reminder.charAt(4) == '1') {
            sunscreenButton.setText("Disable");
            sunscreenButton.setBackgroundColor(Color.parseColor("#8BC34A"));
        }
        if (reminder.charAt(4) == '0') {
            sunscreenButton.setText("Set");
            sunscreenButton.setBackgroundColor(Color.parseColor("#9C27B0"));
        }
        if (reminder.charAt(3) == '1') {
            waterButton.setText("Disable");
            waterButton.setBackgroundColor(Color.parseColor("#8BC34A"));
        }
        if (reminder.charAt(3) == '0') {
            waterButton.setText("Set");
            waterButton.setBackgroundColor(Color.parseColor("#9C27B0"));
        }
        if (reminder.charAt(5) == '1') {
            facewashButton.setText("Disable");
            facewashButton.setBackgroundColor(Color.parseColor("#8BC34A"));
        }
        if (reminder.charAt(5) == '0') {
            facewashButton.setText("Set");
            facewashButton.setBackgroundColor(Color.parseColor("#9C27B0"));
        }
        if (reminder.charAt(2) == '1') {
            handWashButton.setText("Disable");
            handWashButton.setBackgroundColor(Color.parseColor("#8BC34A"));
        }
        if (reminder.charAt(2) == '0') {
            handWashButton.setText("Set");
            handWashButton.setBackgroundColor(Color.parseColor("#9C27B0"));
        }
        if (reminder.charAt(1) == '1') {
            medicineButton.setText("Disable");
            medicineButton.setBackgroundColor(Color.parseColor("#8BC34A"));
        }
        if (reminder.charAt(1) == '0') {
            medicineButton.setText("Set");
            medicineButton.setBackgroundColor(Color.parseColor("#9C27B0"));
        }
        if (reminder.charAt(0) == '1') {
            sleepButton.setText("Disable");
            sleepButton.setBackgroundColor(Color.parseColor("#8BC34A"));
        }
        if (reminder.charAt(0) == '0') {
            sleepButton.setText("Set");
            sleepButton.setBackgroundColor(Color.parseColor("#9C27B0"));
        }
    }



    /**
     * Restores the activity's default top bar that onCreateView hid. Alarms already armed keep
     * firing, because nothing here cancels them.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        defaultTopBar.setVisibility(View.VISIBLE);
        otherTopBar.setVisibility(View.GONE);
    }
}
