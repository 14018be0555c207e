/*
 * Builds the GET request for one event's detail, and keeps the event id on the request as well as
 * in its query.
 */
package com.zalnevan.music.android.data;

import com.zalnevan.music.android.common.RestAPIGetRequest;

import java.util.HashMap;
import java.util.Map;

public class EventDetailRestRequest extends RestAPIGetRequest {

    public final String mEventID;

    public EventDetailRestRequest(Class callerClazz, int priority, long requestTimeoutMills, Map<String, String> queryParams, String eventID) {
        super(callerClazz, priority, requestTimeoutMills, queryParams);
        mEventID = eventID;
    }

    public static EventDetailRestRequest newRequest(String eventID) {
        Map<String, String> queryParams = new HashMap<String, String>();
        // Uses the fieldList key, where the other requests in this package use fields. It also
        // sends only_artist_bio set to 1.
        queryParams.put("fieldList", "id,name,eventDateLocal,venue,performers,performerImage,imageUrl,images,ticketUrls,genres");
        queryParams.put("only_artist_bio", "1");
        queryParams.put("id", eventID);
        // callerClazz is fixed to EventRestRequest.class and priority to 2, as in
        // EventRestRequest.newRequest.
        return new EventDetailRestRequest(EventRestRequest.class, 2, -1, queryParams, eventID);
    }

}
