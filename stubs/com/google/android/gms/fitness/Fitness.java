package com.google.android.gms.fitness;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * Stand-in for Google Fit's entry point (Google Fit is not served by any registry): hands out the
 * client of the phone's step history.
 */
public class Fitness {

    public static HistoryClient getHistoryClient(Activity activity, GoogleSignInAccount account) {
        return new HistoryClient(activity);
    }
}
