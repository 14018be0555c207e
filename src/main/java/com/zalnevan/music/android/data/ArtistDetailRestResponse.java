/*
 * Carries the parsed artist detail alongside the request, its priority and any error held by
 * RestAPIResponse.
 */
package com.zalnevan.music.android.data;

import com.zalnevan.music.android.common.RestAPIError;
import com.zalnevan.music.android.common.RestAPIResponse;
import com.zalnevan.music.android.data.apis.SHMusic;

/**
 * Artist detail response
 */
public class ArtistDetailRestResponse extends RestAPIResponse<ArtistDetailRestRequest> {
    public final SHMusic.ArtistDetail mRestArtistDetail;

    public ArtistDetailRestResponse(Class callerClazz, ArtistDetailRestRequest request, int requestPriority, RestAPIError<ArtistDetailRestRequest> restAPIError, SHMusic.ArtistDetail artistDetail) {
        super(callerClazz, request, requestPriority, restAPIError);
        // Stored as given, without a null check. Nothing here stops an error and a detail from
        // both being set.
        mRestArtistDetail = artistDetail;
    }
}
