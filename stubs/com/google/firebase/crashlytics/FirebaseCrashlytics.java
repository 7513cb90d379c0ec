/*
 * Stands in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics; served, but its
 * getInstance() needs an initialised FirebaseApp, which this app never sets up): recorded
 * exceptions go to the device log.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Log.w("FirebaseCrashlytics", "Non-fatal exception recorded", throwable);
    }
}
