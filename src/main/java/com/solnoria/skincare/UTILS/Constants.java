/*
 * Holds public static int values named as daily maximums for tracker entries, such as 8 for water
 * and 10000 for steps. They are not final, so any code can reassign them.
 */
package com.solnoria.skincare.UTILS;

public class Constants {

    public static int MAX_WATERTAKEN = 8;
    public static int MAX_FACEWASH = 3;
    public static int MAX_MOSITURIZING = 3;
    public static int MAX_SLEEP = 8;

    public static int MAX_MAKEUP = 1;
    public static int MAX_SUNSCREEN = 1;
    public static int MAX_FACESCRUB = 1;
    //for steps to reach target
    public static int MAX_STEPS = 10000;


}
