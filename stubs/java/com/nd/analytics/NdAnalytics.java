// Stand-in for the NetDragon analytics service's NdAnalytics: there is no analytics server here, so
// it only counts the sessions that are open and logs their start and end.
package com.nd.analytics;

import android.content.Context;
import android.util.Log;

public final class NdAnalytics {
    private static final String TAG = "NdAnalytics";
    private static int openSessions;

    private NdAnalytics() {
    }

    public static synchronized void onStartSession(Context context) {
        openSessions++;
        Log.d(TAG, "session start in " + context.getClass().getSimpleName() + ", open: " + openSessions);
    }

    public static synchronized void onStopSession(Context context) {
        if (openSessions > 0) {
            openSessions--;
        }
        Log.d(TAG, "session stop in " + context.getClass().getSimpleName() + ", open: " + openSessions);
    }
}
