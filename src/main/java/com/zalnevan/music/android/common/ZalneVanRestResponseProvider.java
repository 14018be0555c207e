package com.zalnevan.music.android.common;

/**
 * The call returns only once the back end has answered, so call it off the main thread.
 */
public interface ZalneVanRestResponseProvider {

    /**
     * Sends the request to the back end and gets the response
     * @param request
     * @return The action response
     */
    public abstract RestAPIResponse synchronousGetResponse(RestAPIRequest request);

}
