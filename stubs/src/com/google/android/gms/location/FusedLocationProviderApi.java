// Stand-in for Google Play services' FusedLocationProviderApi. Play services is a host program on the device and
// can't be built with the app; this plain replacement keeps the app's code running without it.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Locations come from the framework's LocationManager instead of the fused provider.
 */
public class FusedLocationProviderApi {

    /**
     * The newest last known fix among the enabled providers, or null when none has one.
     */
    public Location getLastLocation(GoogleApiClient client) {
        LocationManager manager =
                (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return newest;
    }
}
