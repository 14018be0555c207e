package com.zalnevan.music.android.spotify;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;

/**
 * Builds the Retrofit SpotifyService for the Spotify Web API (Gson, field names as in the JSON) and
 * sends the access token with every call as "Authorization: Bearer token". The base URL is the
 * system property spotify.api.url, read when the instance is built, and defaults to the public
 * API.
 */
public class SpotifyApi {

    public static final String ENDPOINT_PROPERTY = "spotify.api.url";
    public static final String SPOTIFY_WEB_API_ENDPOINT = "https://api.spotify.com/v1";

    private final SpotifyService mService;
    private String mAccessToken;

    public SpotifyApi() {
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(System.getProperty(ENDPOINT_PROPERTY, SPOTIFY_WEB_API_ENDPOINT))
                .setRequestInterceptor(new RequestInterceptor() {
                    @Override
                    public void intercept(RequestFacade request) {
                        if (mAccessToken != null) {
                            request.addHeader("Authorization", "Bearer " + mAccessToken);
                        }
                    }
                })
                .build();
        mService = restAdapter.create(SpotifyService.class);
    }

    public void setAccessToken(String accessToken) {
        mAccessToken = accessToken;
    }

    public SpotifyService getService() {
        return mService;
    }
}
