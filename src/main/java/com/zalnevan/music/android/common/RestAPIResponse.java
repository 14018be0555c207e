package com.zalnevan.music.android.common;

/**
 * RestAPIResponse carrying the processed request and its error, if any,
 * with sending context to identify which module is sending this response.
 */
public class RestAPIResponse<R extends RestAPIRequest> extends ZalneVanMessage{

    /**
     * Error of this response, if any
     */
    public final RestAPIError<R> mRestAPIError;

    /**
     * RestApiRequest record that was processed
     */
    public final R request;

    /**
     * Public constructor
     * @param sendingContext
     * @param request
     * @param priority
     * @param error
     */
    public RestAPIResponse(Class sendingContext, R request, int priority, RestAPIError<R> error) {
        // The response gets its own sequence number and time stamp. The request's values stay on
        // request. Error and request are stored as passed, and a null error marks a response
        // without an error.
        super(sendingContext, priority);
        mRestAPIError = error;
        this.request = request;
    }
}
