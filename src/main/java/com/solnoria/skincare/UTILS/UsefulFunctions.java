package com.solnoria.skincare.UTILS;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class UsefulFunctions {

    Calendar cal;

    /**
     * Parses a yyyy-MM-dd string and returns the date that many days earlier as yyyy-MM-dd. For
     * example, 1 on the first of March gives the last day of February. A negative day moves
     * forward.
     */
    public String dateMinus(String datestring, int day) {
        // This current date is what gets used when parsing fails. The stack trace is printed and
        // the method carries on.
        java.sql.Date date = new java.sql.Date(new java.util.Date().getTime());
        try {
            date = new java.sql.Date(new SimpleDateFormat("yyyy-MM-dd").parse(datestring).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DAY_OF_MONTH, -day);

        java.sql.Date d = new java.sql.Date(cal.getTime().getTime());

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String finaldate = sdf.format(d);

        return finaldate;
    }
}
