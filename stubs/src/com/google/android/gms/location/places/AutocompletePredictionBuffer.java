// Stand-in for Google Play services' AutocompletePredictionBuffer. Play services is a host program on the device and
// can't be built with the app; this plain replacement keeps the app's code running without it.
package com.google.android.gms.location.places;

/**
 * The app only names this type: its place suggestions come from its own server.
 */
public class AutocompletePredictionBuffer {
}
