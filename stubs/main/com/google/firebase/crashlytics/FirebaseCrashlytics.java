/*
 * Stand-in for Firebase Crashlytics (crash reporting), which can't start here without Google's
 * service and build tooling: only the members App uses, and it reports nothing.
 */
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /**
     * Does nothing: there is no collection to switch.
     */
    public void setCrashlyticsCollectionEnabled(boolean enabled) {
    }
}
