/*
 * Builds a GET request for one artist's id, name, description and categories.
 */
package com.zalnevan.music.android.data;

import com.zalnevan.music.android.common.RestAPIGetRequest;
import com.zalnevan.music.android.ui.util.TextUtil;

import java.util.HashMap;
import java.util.Map;

public class ArtistRestRequest extends RestAPIGetRequest {

    /**
     * Fixes priority 1 and timeout -1, the same values the other artist requests use.
     */
    public ArtistRestRequest(Class callerClazz, Map<String, String> queryParams) {
        this(callerClazz, 1, -1, queryParams);
    }

    public ArtistRestRequest(Class callerClazz, int priority, long requestTimeoutMills, Map<String, String> queryParams) {
        super(callerClazz, priority, requestTimeoutMills, queryParams);
    }

    public static ArtistRestRequest newInstance(Class callerClazz, String artistID){
        HashMap<String, String> queryParams = new HashMap<String, String>();
        // The single id is wrapped in a one-element array because TextUtil.toCommaSeparatedArray
        // takes an array.
        String[] artistIDs = new String[]{artistID};
        queryParams.put("artistIDs", TextUtil.toCommaSeparatedArray(artistIDs));
        queryParams.put("fields", "id,name,description,categories");
        return new ArtistRestRequest(callerClazz, queryParams);
    }
}
