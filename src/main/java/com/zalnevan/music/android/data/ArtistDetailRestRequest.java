/*
 * Builds the GET request for one artist's detail, with eventRows set to 100 and a fixed field
 * list.
 */
package com.zalnevan.music.android.data;

import com.zalnevan.music.android.common.RestAPIGetRequest;

import java.util.HashMap;
import java.util.Map;

public class ArtistDetailRestRequest extends RestAPIGetRequest {

    /**
     * Kept as a string because query parameter values are strings.
     */
    private static final String NUM_UPCOMING_EVENTS = "100";
    public final String mArtistID;

    public ArtistDetailRestRequest(Class callerClazz, int priority, long requestTimeoutMills, Map<String, String> queryParams, String artistID) {
        // Unlike the other requests here, the artist id is passed to the superclass as well as
        // kept in mArtistID.
        super(callerClazz, priority, requestTimeoutMills, queryParams, artistID);
        mArtistID = artistID;
    }

    public static ArtistDetailRestRequest newInstance(Class callerClazz, String artistID){
        HashMap<String, String> queryParams = new HashMap<String, String>();
        queryParams.put("eventRows", NUM_UPCOMING_EVENTS);
        queryParams.put("fields", "id,name,description,genres,eventDateLocal,eventDateUTC,images,urls");
        return new ArtistDetailRestRequest(callerClazz, 1, -1, queryParams, artistID);
    }
}
