/*
 * Pairs the parsed event detail with its EventDetailRestRequest, the request priority and any
 * error.
 */
package com.zalnevan.music.android.data;

import com.zalnevan.music.android.common.RestAPIError;
import com.zalnevan.music.android.common.RestAPIResponse;
import com.zalnevan.music.android.data.apis.SHMusic;

/**
 * Event detail response
 */
public class EventDetailRestResponse extends RestAPIResponse<EventDetailRestRequest> {
    public final SHMusic.EventDetail mRestEventDetail;

    public EventDetailRestResponse(Class callerClazz, EventDetailRestRequest request, int requestPriority, RestAPIError<EventDetailRestRequest> restAPIError, SHMusic.EventDetail eventDetail) {
        super(callerClazz, request, requestPriority, restAPIError);
        // Stored without a null check, so an error and a detail may both be passed in.
        mRestEventDetail = eventDetail;
    }
}
