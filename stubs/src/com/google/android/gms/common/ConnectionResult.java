// Stand-in for Google Play services' ConnectionResult. Play services is a host program on the device
// and can't be built with the app; this plain replacement keeps the app's code running without it.
package com.google.android.gms.common;

/**
 * Outcome of connecting to the services. The stand-in always connects, so only SUCCESS is used.
 */
public final class ConnectionResult {

    public static final int SUCCESS = 0;
}
