// Stand-in for Google Play services' LocationSettingsRequest. Play services is a host program on the device and
// can't be built with the app; this plain replacement keeps the app's code running without it.
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.List;

/**
 * The location requests whose needs SettingsApi checks.
 */
public final class LocationSettingsRequest {

    private final List<LocationRequest> mLocationRequests;

    private LocationSettingsRequest(List<LocationRequest> locationRequests) {
        mLocationRequests = locationRequests;
    }

    List<LocationRequest> getLocationRequests() {
        return mLocationRequests;
    }

    public static final class Builder {

        private final List<LocationRequest> mLocationRequests = new ArrayList<>();

        public Builder addLocationRequest(LocationRequest request) {
            mLocationRequests.add(request);
            return this;
        }

        /**
         * The stand-in's resolution, the system location settings, has no "never" choice to hide,
         * so this changes nothing.
         */
        public Builder setAlwaysShow(boolean show) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest(mLocationRequests);
        }
    }
}
