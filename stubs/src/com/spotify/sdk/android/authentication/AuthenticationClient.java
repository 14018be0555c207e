// Stand-in for Spotify's Android sign-in SDK (AuthenticationClient), an outside sign-in service that can't be had.
// This plain replacement lets the user hand a token to the app through a local login screen.
package com.spotify.sdk.android.authentication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class AuthenticationClient {

    private AuthenticationClient() {
    }

    /**
     * Starts the login screen; its result comes back to the activity's onActivityResult.
     */
    public static void openLoginActivity(Activity activity, int requestCode,
            AuthenticationRequest request) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra(LoginActivity.EXTRA_CLIENT_ID, request.getClientId());
        intent.putExtra(LoginActivity.EXTRA_SCOPES, request.getScopes());
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Reads the login screen's result: a token, an error, or EMPTY when it was cancelled.
     */
    public static AuthenticationResponse getResponse(int resultCode, Intent intent) {
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return new AuthenticationResponse(AuthenticationResponse.Type.EMPTY, null, null);
        }
        String token = intent.getStringExtra(LoginActivity.EXTRA_TOKEN);
        if (token != null) {
            return new AuthenticationResponse(AuthenticationResponse.Type.TOKEN, token, null);
        }
        return new AuthenticationResponse(AuthenticationResponse.Type.ERROR, null,
                intent.getStringExtra(LoginActivity.EXTRA_ERROR));
    }

    /**
     * The stand-in keeps no session, so there is nothing to clear.
     */
    public static void logout(Context context) {
    }
}
