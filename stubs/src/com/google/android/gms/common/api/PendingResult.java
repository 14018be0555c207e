// Stand-in for Google Play services' PendingResult. Play services is a host program on the device and
// can't be built with the app; this plain replacement keeps the app's code running without it.
package com.google.android.gms.common.api;

/**
 * The stand-in APIs answer on the spot, so the result is already there and the callback is called
 * as soon as it is set, unless the result was cancelled.
 */
public class PendingResult<R> {

    private final R mResult;
    private boolean mCanceled;

    public PendingResult(R result) {
        mResult = result;
    }

    public void setResultCallback(ResultCallback<? super R> callback) {
        if (!mCanceled) {
            callback.onResult(mResult);
        }
    }

    public void cancel() {
        mCanceled = true;
    }
}
