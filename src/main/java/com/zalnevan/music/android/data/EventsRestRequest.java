/*
 * Builds GET requests for event lists; the only factory here queries by venue id.
 */
package com.zalnevan.music.android.data;

import com.zalnevan.music.android.common.RestAPIGetRequest;

import java.util.HashMap;
import java.util.Map;

public class EventsRestRequest extends RestAPIGetRequest {

    /**
     * Public key and feed-type constants for callers; the factory below uses none of them.
     */
    public static final String KEY_USER_ID = "userID";

    public static final String TYPE_ALL_EVENTS = "allEvents";
    public static final String TYPE_POPULAR = "popular";
    public static final String TYPE_FOR_YOU = "forYou";
    public static final String TYPE_SIMILAR_TO = "similarTo";

    public EventsRestRequest(Class callerClazz, int priority, long requestTimeoutMills, Map<String, String> queryParams) {
        super(callerClazz, priority, requestTimeoutMills, queryParams);
    }

    public static EventsRestRequest newInstanceForVenueUpcomingEvents(Class callerClazz, String venueID){
        HashMap<String, String> queryParams = new HashMap<String, String>();
        // venueID goes in as given, with no TextUtil joining. The request asks for a short field
        // list, with priority 1 and timeout -1.
        queryParams.put("venueIDs", venueID);
        queryParams.put("fields", "id,name,eventDateLocal,performers,imageUrl");
        return new EventsRestRequest(callerClazz, 1, -1, queryParams);
    }
}
