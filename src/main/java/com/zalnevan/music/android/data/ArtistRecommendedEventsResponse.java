/*
 * Holds the event list returned for an ArtistRecommendedEventsRequest, together with the request
 * and any error.
 */
package com.zalnevan.music.android.data;

import com.zalnevan.music.android.common.RestAPIError;
import com.zalnevan.music.android.common.RestAPIResponse;
import com.zalnevan.music.android.data.apis.SHMusic;

import java.util.List;

public class ArtistRecommendedEventsResponse extends RestAPIResponse<ArtistRecommendedEventsRequest> {

    private List<SHMusic.Event> mRestEvents;

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by every other
     * holder of this response. It is null if null was passed in.
     */
    public List<SHMusic.Event> getRestEvents() {
        return mRestEvents;
    }

    public ArtistRecommendedEventsResponse(Class callerClazz,
                                           ArtistRecommendedEventsRequest request,
                                           int requestPriority,
                                           RestAPIError<ArtistRecommendedEventsRequest> restAPIError,
                                           List<SHMusic.Event> restEvents) {
        super(callerClazz, request, requestPriority, restAPIError);
        mRestEvents = restEvents;
    }
}
