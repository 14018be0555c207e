/*
 * Builds a GET request keyed by an artist id that asks for the same event fields as
 * ArtistRecommendedEventsRequest but sends no location.
 */
package com.zalnevan.music.android.data;

import com.zalnevan.music.android.common.RestAPIGetRequest;

import java.util.HashMap;
import java.util.Map;

public class ArtistUpcomingEventsRequest extends RestAPIGetRequest {

    /**
     * Convenience form that fixes priority 1 and timeout -1. Unlike
     * ArtistRecommendedEventsRequest, both constructors here are public.
     */
    public ArtistUpcomingEventsRequest(Class callerClazz, Map<String, String> queryParams) {
        this(callerClazz, 1, -1, queryParams);
    }

    public ArtistUpcomingEventsRequest(Class callerClazz, int priority, long requestTimeoutMills, Map<String, String> queryParams) {
        super(callerClazz, priority, requestTimeoutMills, queryParams);
    }

    public static ArtistUpcomingEventsRequest newInstance(Class callerClazz, String artistID){
        HashMap<String, String> queryParams = new HashMap<String, String>();
        // A null artistID is stored in the map as is, since HashMap accepts null values.
        queryParams.put("id", artistID);
        queryParams.put("fields", "id,name,venue,eventDateLocal,eventDateUTC,imageUrl,performers,link,genres");
        return new ArtistUpcomingEventsRequest(callerClazz, queryParams);
    }
}
