// Stand-in for Google Play services' ResultCallback. Play services is a host program on the device and
// can't be built with the app; this plain replacement keeps the app's code running without it.
package com.google.android.gms.common.api;

public interface ResultCallback<R> {

    void onResult(R result);
}
