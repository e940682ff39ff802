package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication, the sign-in service, which no registry serves and which is
 * not rebuilt here. The app keeps no Firebase session, so signing out has nothing to clear.
 */
public class FirebaseAuth {

    private static FirebaseAuth instance;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public void signOut() {
    }
}
