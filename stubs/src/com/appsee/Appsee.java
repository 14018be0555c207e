// Stand-in for the Appsee analytics SDK, an outside analytics service that can't be had. This plain
// replacement accepts the app's calls and writes them to the log instead of sending them.
package com.appsee;

import android.util.Log;

import java.util.Map;

public final class Appsee {

    private static final String TAG = "Appsee";

    private Appsee() {
    }

    public static void start(String apiKey) {
        Log.d(TAG, "start");
    }

    public static void addEvent(String eventName) {
        Log.d(TAG, "event " + eventName);
    }

    public static void addEvent(String eventName, Map<String, Object> properties) {
        Log.d(TAG, "event " + eventName + " " + properties);
    }
}
