// Stand-in for the Flurry analytics agent, an outside analytics service that can't be had. This plain
// replacement accepts the app's calls and writes the events to the log instead of sending them.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class FlurryAgent {

    private static final String TAG = "FlurryAgent";

    private static boolean sLogEnabled = true;

    private FlurryAgent() {
    }

    /**
     * Turns the agent's own messages on or off; the events are logged either way.
     */
    public static void setLogEnabled(boolean enabled) {
        sLogEnabled = enabled;
    }

    public static void init(Context context, String apiKey) {
        if (sLogEnabled) {
            Log.d(TAG, "init for " + context.getPackageName());
        }
    }

    public static void logEvent(String eventName) {
        Log.d(TAG, "event " + eventName);
    }

    public static void logEvent(String eventName, Map<String, String> parameters) {
        Log.d(TAG, "event " + eventName + " " + parameters);
    }
}
