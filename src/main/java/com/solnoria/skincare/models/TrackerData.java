/*
 * Holds one day's tracker entries: a date string and int counts for water, face wash,
 * moisturizing, steps, sleep, makeup removal, sunscreen and face scrub, plus a points value. The
 * constructor fills every field except points. The date is reachable under two names,
 * getDate/setDate and getDaterecord/setDaterecord, and both pairs read and write the same field.
 */
package com.solnoria.skincare.models;

public class TrackerData {

    private String daterecord;

    private int waterTaken;

    private int facewash;

    private int moisturizing;

    public void setDaterecord(String daterecord) {
        this.daterecord = daterecord;
    }

    private int steps;

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    /**
     * The constructor does not set this, so it stays 0 until setPoints is called.
     */
    private int points;

    /**
     * Argument order matters: sleep comes sixth, between steps and removemakeup, which is not the
     * order the fields are declared in. All nine values are plain ints with no range check, so
     * swapping two of them still compiles.
     */
    public TrackerData(String daterecord, int waterTaken, int facewash, int moisturizing, int steps, int sleep, int removemakeup, int sunscreen, int facescrub) {
        this.daterecord = daterecord;
        this.waterTaken = waterTaken;
        this.facewash = facewash;
        this.moisturizing = moisturizing;
        this.steps = steps;
        this.sleep = sleep;
        this.removemakeup = removemakeup;
        this.sunscreen = sunscreen;
        this.facescrub = facescrub;
    }

    public String getDate() {
        return daterecord;
    }

    public void setDate(String date) {
        this.daterecord = date;
    }

    public int getWaterTaken() {
        return waterTaken;
    }

    public void setWaterTaken(int waterTaken) {
        this.waterTaken = waterTaken;
    }

    public int getFacewash() {
        return facewash;
    }

    public void setFacewash(int facewash) {
        this.facewash = facewash;
    }

    public int getMoisturizing() {
        return moisturizing;
    }

    public void setMoisturizing(int moisturizing) {
        this.moisturizing = moisturizing;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }


    public void setRemovemakeup(int removemakeup) {
        this.removemakeup = removemakeup;
    }

    public void setSunscreen(int sunscreen) {
        this.sunscreen = sunscreen;
    }

    public int getRemovemakeup() {
        return removemakeup;
    }

    public int getSunscreen() {
        return sunscreen;
    }

    public int getFacescrub() {
        return facescrub;
    }

    public void setFacescrub(int facescrub) {
        this.facescrub = facescrub;
    }

    public String getDaterecord() {
        return daterecord;
    }

    private int removemakeup;
    private int sunscreen;
    private int facescrub;
    private int sleep;

    public int getSleep() {
        return sleep;
    }

    public void setSleep(int sleep) {
        this.sleep = sleep;
    }
}
