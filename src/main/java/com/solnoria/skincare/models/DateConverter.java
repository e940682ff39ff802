/*
 * Room type converters that map java.sql.Date to epoch milliseconds as a Long and back, passing
 * null through in both directions.
 */
package com.solnoria.skincare.models;

import androidx.room.TypeConverter;

import java.sql.Date;

public class DateConverter {

    @TypeConverter
    public static Date toDate(Long dateLong) {
        return dateLong == null ? null : new Date(dateLong);
    }

    @TypeConverter
    public static Long fromDate(Date date) {
        return date == null ? null : date.getTime();
    }
}
