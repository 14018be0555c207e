/*
 * Builds a GET request that fetches only the genres field for a single event id.
 */
package com.zalnevan.music.android.data;

import com.zalnevan.music.android.common.RestAPIGetRequest;
import com.zalnevan.music.android.ui.util.TextUtil;

import java.util.HashMap;
import java.util.Map;

public class EventRestRequest extends RestAPIGetRequest {


    public EventRestRequest(Class callerClazz, int priority, long requestTimeoutMills, Map<String, String> queryParams) {
        super(callerClazz, priority, requestTimeoutMills, queryParams);
    }

    public static EventRestRequest newRequest(String eventID){
        Map<String, String> queryParams = new HashMap<String, String>();
        // The one id is wrapped in an array to fit TextUtil.toCommaSeparatedArray, which takes an
        // array.
        String[] eventIDs = new String[]{eventID};

        queryParams.put("eventIDs", TextUtil.toCommaSeparatedArray(eventIDs));
        queryParams.put("fields", "genres");
        // Uses priority 2, where the artist requests pass 1.
        return new EventRestRequest(EventRestRequest.class, 2, -1, queryParams);
    }


}
