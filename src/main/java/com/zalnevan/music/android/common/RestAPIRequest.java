package com.zalnevan.music.android.common;

/**
 * RestAPIRequest with sending context to identify which module
 * is sending this request, context sending is mandatory, time
 * stamp will be set when this instance creates.
 */
public abstract class RestAPIRequest extends ZalneVanMessage {

    /**
     * The time out in milliseconds for this request, -1 when not set
     */
    public final long mTimeOutMs;

    /**
     * Unique cache key identifier.
     */
    public String mCacheKey;

    /**
     * Leaves the request with no timeout (mTimeOutMs is -1) and no cache key.
     */
    public RestAPIRequest(Class sendingContext, int priority) {
        super(sendingContext, priority);
        mTimeOutMs = -1L;
        mCacheKey = null;
    }

    /**
     * timeOutMs is stored as given; passing -1 gives the same unset timeout as the two-argument
     * constructors.
     */
    public RestAPIRequest(Class sendingContext, int priority, long timeOutMs) {
        super(sendingContext, priority);
        mTimeOutMs = timeOutMs;
        mCacheKey = null;
    }

    /**
     * The context string is kept as passed, whereas the Class constructors keep only the simple
     * class name.
     */
    public RestAPIRequest(String sendingContext, int priority) {
        super(sendingContext, priority);
        mTimeOutMs = -1L;
        mCacheKey = null;
    }

    /**
     * This is the only constructor that sets mCacheKey; every other one leaves it null.
     */
    public RestAPIRequest(Class sendingContext, int priority, long timeOutMs, String cacheKey) {
        super(sendingContext, priority);
        mTimeOutMs = timeOutMs;
        mCacheKey = cacheKey;
    }
}
