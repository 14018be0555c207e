/*
 * Builds a GET request keyed by an artist id and a user location, and sends the location as
 * latitude, longitude and radius strings.
 */
package com.zalnevan.music.android.data;

import com.zalnevan.music.android.common.RestAPIGetRequest;
import com.zalnevan.music.android.model.entities.ModelUserProfile;

import java.util.HashMap;
import java.util.Map;

public class ArtistRecommendedEventsRequest extends RestAPIGetRequest {

    /**
     * Both constructors are private, so newInstance is the only way to build one. The short form
     * fixes priority 1 and timeout -1.
     */
    private ArtistRecommendedEventsRequest(Class callerClazz, int priority, long requestTimeoutMills, Map<String, String> queryParams) {
        super(callerClazz, priority, requestTimeoutMills, queryParams);
    }

    private ArtistRecommendedEventsRequest(Class callerClazz, Map<String, String> queryParams) {
        this(callerClazz, 1, -1, queryParams);
    }

    public static ArtistRecommendedEventsRequest newInstance(Class callerClazz, String artistID, ModelUserProfile.ModelLocation modelLocation){
        HashMap<String, String> queryParams = new HashMap<String, String>();
        queryParams.put("id", artistID);
        queryParams.put("fields", "id,name,venue,eventDateLocal,eventDateUTC,imageUrl,performers,link,genres");
        // modelLocation must be non-null. Double.toString gives "37.5" for 37.5 but the scientific
        // form "1.0E-4" for 0.0001, and that text is sent as is.
        queryParams.put("latitude", Double.toString(modelLocation.mLatitude));
        queryParams.put("longitude", Double.toString(modelLocation.mLongitude));
        queryParams.put("radius", Float.toString(modelLocation.mRadius));
        return new ArtistRecommendedEventsRequest(callerClazz, queryParams);
    }
}
