/*
 * Wraps the artists payload returned for an ArtistRestRequest, plus the request, its priority and
 * any error from RestAPIResponse.
 */
package com.zalnevan.music.android.data;

import com.zalnevan.music.android.common.RestAPIError;
import com.zalnevan.music.android.common.RestAPIResponse;
import com.zalnevan.music.android.data.apis.SHMusic;

public class ArtistRestResponse extends RestAPIResponse<ArtistRestRequest> {
    public final SHMusic.Artists mRestArtists;

    public ArtistRestResponse(Class callerClazz, ArtistRestRequest request, int requestPriority, RestAPIError<ArtistRestRequest> restAPIError, SHMusic.Artists artists) {
        super(callerClazz, request, requestPriority, restAPIError);
        // Kept as given, with no null check.
        mRestArtists = artists;
    }
}
