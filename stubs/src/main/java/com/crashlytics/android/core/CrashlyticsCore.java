// Stand-in for the Crashlytics core (the crash reporting service can't be reached here).
package com.crashlytics.android.core;

import android.util.Log;

public class CrashlyticsCore {
    /**
     * Logs at once; Crashlytics keeps messages for the next crash report.
     */
    public void log(String message) {
        Log.i("Crashlytics", message);
    }
}
