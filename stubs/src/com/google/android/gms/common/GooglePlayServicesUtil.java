// Stand-in for Google Play services' GooglePlayServicesUtil. Play services is a host program on the
// device and can't be built with the app; this plain replacement keeps the app's code running without it.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The stand-in services are part of the app, so they are always available.
 */
public final class GooglePlayServicesUtil {

    private GooglePlayServicesUtil() {
    }

    public static int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    /**
     * No error is ever reported, so none can be put right by the user.
     */
    public static boolean isUserRecoverableError(int errorCode) {
        return false;
    }

    public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode,
            DialogInterface.OnCancelListener cancelListener) {
        return new AlertDialog.Builder(activity)
                .setMessage("Location services are unavailable (error " + errorCode + ").")
                .setOnCancelListener(cancelListener)
                .create();
    }
}
