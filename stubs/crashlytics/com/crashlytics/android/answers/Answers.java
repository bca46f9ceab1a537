// Small stand-in for Crashlytics Answers (com.crashlytics.android.answers), written for this
// project from the way the app calls it. It is not the library's code.
package com.crashlytics.android.answers;

import android.util.Log;

/** The analytics client. This stand-in sends nothing anywhere; it only writes events to the log. */
public class Answers {

    private static final String TAG = "Answers";
    private static final Answers INSTANCE = new Answers();

    private Answers() {
    }

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logCustom(CustomEvent event) {
        Log.d(TAG, "logCustom: " + event);
    }
}
