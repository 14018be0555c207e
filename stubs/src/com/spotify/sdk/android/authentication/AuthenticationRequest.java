// Stand-in for Spotify's Android sign-in SDK (AuthenticationRequest), an outside sign-in service that can't be had.
// This plain replacement lets the user hand a token to the app through a local login screen.
package com.spotify.sdk.android.authentication;

/**
 * Who asks to sign in and for which scopes. The stand-in's login screen only hands out tokens, and
 * nothing is redirected, so the response type and redirect URI are not kept.
 */
public class AuthenticationRequest {

    private final String mClientId;
    private final String[] mScopes;

    private AuthenticationRequest(String clientId, String[] scopes) {
        mClientId = clientId;
        mScopes = scopes;
    }

    String getClientId() {
        return mClientId;
    }

    String[] getScopes() {
        return mScopes;
    }

    public static class Builder {

        private final String mClientId;
        private String[] mScopes = new String[0];

        public Builder(String clientId, AuthenticationResponse.Type responseType, String redirectUri) {
            mClientId = clientId;
        }

        public Builder setScopes(String[] scopes) {
            mScopes = scopes;
            return this;
        }

        public AuthenticationRequest build() {
            return new AuthenticationRequest(mClientId, mScopes);
        }
    }
}
