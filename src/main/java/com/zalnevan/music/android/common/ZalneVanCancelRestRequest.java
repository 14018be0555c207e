package com.zalnevan.music.android.common;

/**
 * Envelope to hold a request to cancel outstanding REST requests.
 */

public class ZalneVanCancelRestRequest extends RestAPIRequest {

    /**
     * @param sendingContext
     * @param matchingContext
     */
    public ZalneVanCancelRestRequest(Class sendingContext, String matchingContext) {
        // Cancellations are sent at PRIORITY_CRITICAL (3), the highest priority that
        // ZalneVanMessage defines.
        super(sendingContext, PRIORITY_CRITICAL);

        mMatchingContext = matchingContext;
        // -1 switches off sequence-number matching, so only the context is compared.
        mMatchingSequenceNumber = -1;
    }

    public ZalneVanCancelRestRequest(Class sendingContext, long matchingSequenceNumber) {
        super(sendingContext, PRIORITY_CRITICAL);

        // A null context switches off context matching, so only the sequence number is compared.
        mMatchingContext = null;
        mMatchingSequenceNumber = matchingSequenceNumber;
    }

    public long getMatchingSequenceNumber() {
        return mMatchingSequenceNumber;
    }

    public String getMatchingContext() {
        return mMatchingContext;
    }

    /**
     * SequenceNumber of the RestAPIRequest to cancel. Not checked when -1.
     */
    private final long mMatchingSequenceNumber;

    /**
     * Context associated with RestAPIRequest to cancel. Not checked when null.
     */
    private final String mMatchingContext;
}
