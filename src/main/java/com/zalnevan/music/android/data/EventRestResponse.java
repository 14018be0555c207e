/*
 * Holds one event returned for an EventRestRequest, along with the request and any error.
 */
package com.zalnevan.music.android.data;

import com.zalnevan.music.android.common.RestAPIError;
import com.zalnevan.music.android.common.RestAPIResponse;
import com.zalnevan.music.android.data.apis.SHMusic;

public class EventRestResponse extends RestAPIResponse<EventRestRequest> {
    public final SHMusic.Event mRestEvent;

    /**
     * Despite the plural name, returns the single stored event, the same object as the public
     * mRestEvent.
     */
    public SHMusic.Event getRestEvents() {
        return mRestEvent;
    }

    public EventRestResponse(Class callerClazz, EventRestRequest request, int requestPriority, RestAPIError<EventRestRequest> restAPIError, SHMusic.Event event) {
        super(callerClazz, request, requestPriority, restAPIError);
        mRestEvent = event;
    }
}
