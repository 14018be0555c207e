// Stand-in for the TUNE MobileAppTracker SDK, an outside analytics service that can't be had. This
// plain replacement accepts the app's calls and writes them to the log instead of sending them.
package com.mobileapptracker;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class MobileAppTracker {

    private static final String TAG = "MobileAppTracker";

    private MobileAppTracker() {
    }

    public static MobileAppTracker init(Context context, String advertiserId, String conversionKey) {
        Log.d(TAG, "init advertiser " + advertiserId);
        return new MobileAppTracker();
    }

    public void setReferralSources(Activity activity) {
        Log.d(TAG, "referral sources from " + activity.getClass().getSimpleName());
    }

    public void measureSession() {
        Log.d(TAG, "session");
    }

    public void measureEvent(String eventName) {
        Log.d(TAG, "event " + eventName);
    }

    public void measureEvent(MATEvent event) {
        Log.d(TAG, "event " + event);
    }
}
