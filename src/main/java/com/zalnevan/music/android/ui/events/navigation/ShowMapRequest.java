package com.zalnevan.music.android.ui.events.navigation;

import com.zalnevan.music.android.common.ZalneVanMessage;

/**
 * Asks the host to open a map at the given point. The address is the query shown on the map.
 */
public class ShowMapRequest extends ZalneVanMessage {
    private final double mLatitude;
    private final double mLongitude;
    private final String mAddress;

    public ShowMapRequest(Class sendingContext, double latitude, double longitude, String address) {
        super(sendingContext);
        mLatitude = latitude;
        mLongitude = longitude;
        mAddress = address;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public String getAddress() {
        return mAddress;
    }
}
