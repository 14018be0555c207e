// Stand-in for Spotify's Android sign-in SDK (AuthenticationResponse), an outside sign-in service that can't be had.
// This plain replacement lets the user hand a token to the app through a local login screen.
package com.spotify.sdk.android.authentication;

/**
 * What the login screen returned: a token, an error, or nothing when it was cancelled.
 */
public class AuthenticationResponse {

    public enum Type {
        TOKEN,
        ERROR,
        EMPTY
    }

    private final Type mType;
    private final String mAccessToken;
    private final String mError;

    AuthenticationResponse(Type type, String accessToken, String error) {
        mType = type;
        mAccessToken = accessToken;
        mError = error;
    }

    public Type getType() {
        return mType;
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    public String getError() {
        return mError;
    }
}
