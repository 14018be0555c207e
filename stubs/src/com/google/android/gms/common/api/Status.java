// Stand-in for Google Play services' Status. Play services is a host program on the device and can't
// be built with the app; this plain replacement keeps the app's code running without it.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentSender;

/**
 * A status code and, when the user can fix the problem, the screen that lets them do it.
 */
public class Status {

    private final int mStatusCode;
    private final Intent mResolution;

    public Status(int statusCode, Intent resolution) {
        mStatusCode = statusCode;
        mResolution = resolution;
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    /**
     * Opens the resolution screen; its answer comes back to the activity's onActivityResult.
     */
    public void startResolutionForResult(Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        if (mResolution == null) {
            return;
        }
        try {
            activity.startActivityForResult(mResolution, requestCode);
        } catch (ActivityNotFoundException e) {
            throw new IntentSender.SendIntentException(e);
        }
    }
}
