/*
 * Holds a failed request together with the Throwable that caused the failure. getMessage joins the
 * error class, the request class and the throwable's message with spaces. RestTimeoutError marks
 * timeouts by type alone.
 */
package com.zalnevan.music.android.common;

public class RestAPIError<R extends RestAPIRequest> {
    protected final RestAPIRequest mFailedRequest;
    protected final Throwable mThrowable;

    public RestAPIError(R failedRequest, Throwable t) {
        mFailedRequest = failedRequest;
        mThrowable = t;
    }

    public String getMessage() {
        return getClass().getSimpleName() + " " +
                mFailedRequest.getClass().getSimpleName() + " " +
                mThrowable.getMessage();
    }

    static public class RestTimeoutError<R extends RestAPIRequest> extends RestAPIError<R> {
        public RestTimeoutError(R failedRequest, Throwable t) {
            super(failedRequest, t);
        }
    }

}
