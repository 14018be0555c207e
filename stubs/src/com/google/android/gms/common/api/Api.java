// Stand-in for Google Play services' Api. Play services is a host program on the device and can't be
// built with the app; this plain replacement keeps the app's code running without it.
package com.google.android.gms.common.api;

/**
 * Names an API a GoogleApiClient is built with. The stand-in APIs need no setup, so it is only a name.
 */
public final class Api {

    private final String mName;

    public Api(String name) {
        mName = name;
    }

    @Override
    public String toString() {
        return mName;
    }
}
