// Stand-in for Google Play services' LocationSettingsStates. Play services is a host program on the device and
// can't be built with the app; this plain replacement keeps the app's code running without it.
package com.google.android.gms.location;

import android.content.Intent;

public final class LocationSettingsStates {

    private LocationSettingsStates() {
    }

    /**
     * The stand-in's resolution is the system location settings screen, which sends no states back,
     * so there are none to read from the result.
     */
    public static LocationSettingsStates fromIntent(Intent intent) {
        return null;
    }
}
