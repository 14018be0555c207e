/*
 * Holds the event list from an ArtistUpcomingEventsRequest, with the request, its priority and any
 * error.
 */
package com.zalnevan.music.android.data;

import com.zalnevan.music.android.common.RestAPIError;
import com.zalnevan.music.android.common.RestAPIResponse;
import com.zalnevan.music.android.data.apis.SHMusic;

import java.util.List;

public class ArtistUpcomingEventsResponse extends RestAPIResponse<ArtistUpcomingEventsRequest> {

    private List<SHMusic.Event> mRestEvents;

    /**
     * Hands back the stored list reference, not a copy, so edits by one caller change what other
     * readers see.
     */
    public List<SHMusic.Event> getRestEvents() {
        return mRestEvents;
    }

    public ArtistUpcomingEventsResponse(Class callerClazz, ArtistUpcomingEventsRequest request, int requestPriority, RestAPIError<ArtistUpcomingEventsRequest> restAPIError, List<SHMusic.Event> restEvents) {
        super(callerClazz, request, requestPriority, restAPIError);
        mRestEvents = restEvents;
    }
}
