/*
 * Runs the Spotify step of the scan. start shows the Spotify screen and, on a rescan, opens the
 * Spotify login at once. The login's activity result comes back through onActivityResult and
 * either starts a token-based artist scan or counts as a dropout. Found artists lead to an events
 * lookup, and onLetGoButtonPressed then routes to the events tab, the popular tab or simply
 * closes, depending on the two rescan flags and mArtistsFound.
 */
package com.zalnevan.music.android.ui.mvp.presenters.impl;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.spotify.sdk.android.authentication.AuthenticationClient;
import com.spotify.sdk.android.authentication.AuthenticationRequest;
import com.spotify.sdk.android.authentication.AuthenticationResponse;
import com.zalnevan.music.android.common.ZalneVanMessageBus;
import com.zalnevan.music.android.common.analytics.IAnalytics;
import com.zalnevan.music.android.ui.mvp.interactors.ISpotifyScanInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.ISpotifyScanPresenter;
import com.zalnevan.music.android.ui.mvp.views.ISpotifyScanView;

import de.greenrobot.event.EventBus;

import java.util.Set;

public class SpotifyScanPresenter extends AbsBasePresenter<ISpotifyScanView, ISpotifyScanInteractor> implements ISpotifyScanPresenter {
    private static final boolean DBG = false;
    private static final String TAG = SpotifyScanPresenter.class.getSimpleName();
    private ZalneVanMessageBus mBus;

    private static final String CLIENT_ID = "YOUR_SPOTIFY_CLIENT_ID";
    private static final String REDIRECT_URI = "stubhubmusicspotifycallback://";
    private String accessToken;

    /**
     * Passed to the Spotify login activity; onActivityResult ignores results carrying any other
     * code.
     */
    public static final int REQUEST_CODE = 13;
    private boolean isRescan = false;
    /**
     * Set when the scan is opened from the Spotify card. It takes precedence over isRescan in
     * onLetGoButtonPressed, and it makes skip and a cancelled login call cancelSpotifyLogin.
     */
    private boolean isRescanFromSpotifyCard = false;
    /**
     * Becomes true once an events lookup finishes for a non-empty artist set; it selects the
     * events tab over the popular tab.
     */
    private boolean mArtistsFound;
    private IAnalytics mAnalytics;

    public SpotifyScanPresenter(ISpotifyScanView view, ISpotifyScanInteractor provider, IAnalytics analytics) {
        super(view, provider);
        mAnalytics = analytics;
    }

    @Override
    public void start() {
        super.start();

        mBus = new ZalneVanMessageBus(EventBus.getDefault());
        getView().showSpotifyScan();
        // On a rescan the login opens straight away, without waiting for the user to tap Spotify.
        if (isRescan) {
            clickSpotify();
        }
    }

    @Override
    public void stop() {
        super.stop();
    }

    @Override
    public void clickSkip() {
        getInteractor().clickSkip();
        if (isRescanFromSpotifyCard) {
            getView().cancelSpotifyLogin();
        } else {
            getView().finishSpotifyFragment();
        }
    }

    @Override
    public void clickSpotify() {
        // Clears the earlier token, so a failed or cancelled login leaves no token from a previous
        // attempt.
        accessToken = null;
        openLoginWindow();
        getInteractor().clickSpotify();
    }

    private void openLoginWindow() {
        // Response type TOKEN asks Spotify to return an access token directly in the login result,
        // limited to the three read scopes below.
        AuthenticationRequest.Builder builder = new AuthenticationRequest.Builder(CLIENT_ID, AuthenticationResponse.Type.TOKEN, REDIRECT_URI);
        String[] scopes = {"user-follow-read","user-library-read", "playlist-read-private"};
        AuthenticationRequest request = builder.setScopes(scopes).build();
        AuthenticationClient.openLoginActivity((Activity) getView().getContext(), REQUEST_CODE, request);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == REQUEST_CODE) {
            // getResponse turns the activity result into a response whose type picks the branch
            // below.
            AuthenticationResponse response = AuthenticationClient.getResponse(resultCode, intent);
            switch (response.getType()) {
                // Response was successful and contains auth token
                case TOKEN:
                    onAuthenticationComplete(response);
                    break;

                // Auth flow returned an error
                case ERROR:
                    Log.e(TAG, "Auth error: " + response.getError());
                    getInteractor().loginDropout();
                    break;

                // Most likely auth flow was cancelled
                default:
                    getInteractor().loginDropout();
                    if (isRescanFromSpotifyCard) {
                        getView().cancelSpotifyLogin();
                    }
                    Log.w(TAG, "Auth result: " + response.getType());
            }
        }
    }

    @Override
    public void setRescan(boolean isRescan) {
        this.isRescan = isRescan;
    }

    @Override
    public void setRescanFromSpotifyCard(boolean isRescan) {
        isRescanFromSpotifyCard = isRescan;
    }

    private void onAuthenticationComplete(AuthenticationResponse authResponse) {
        getView().showSpotifyScanning();
        // The token is saved and then used for the artist scan, whose result arrives in
        // onGetSpotifyArtists.
        accessToken = authResponse.getAccessToken();
        getInteractor().saveSpotifyAccessToken(accessToken);
        getInteractor().getSpotifyScan(accessToken);
    }

    @Override
    public void onGetSpotifyArtists(Set<String> spotifyArtistsIDSet) {
        // An empty set skips the events lookup, marks the Spotify scan as done and goes straight
        // to the continue button with mArtistsFound false.
        if (spotifyArtistsIDSet.size() == 0) {
            getView().showNoArtistsFound();
            getInteractor().setPreferencesSpotifyScanDone();
            mArtistsFound = false;
            getView().showLetsGoButton();
        } else {
            getView().showSpotifyFindingEvents(spotifyArtistsIDSet);
            getInteractor().getEventsForSpotifyArtists(spotifyArtistsIDSet);
        }
    }

    @Override
    public void onGetEventsForSpotifyArtistsFinish(Long spotifyEvents) {
        // mArtistsFound becomes true whenever the lookup finishes, even when spotifyEvents is 0.
        getView().showSpotifyEventsFound(spotifyEvents);
        mArtistsFound = true;
        getView().showLetsGoButton();
    }

    @Override
    public void setError(int resId) {
        getView().showError(resId);
    }

    @Override
    public void onLetGoButtonPressed() {
        // Example: from the card with artists, go to the events tab. On a plain rescan, just
        // close. On a first run, clear auto-scan, then go to the events or popular tab.
        if (isRescanFromSpotifyCard) {
            if (mArtistsFound) {
                getView().goToEventsTab();
            } else {
                getView().goToPopularTab();
            }
        } else if (isRescan) {
            getView().finishSpotifyFragment();
        } else {
            getInteractor().setAutoScan(false);
            if (mArtistsFound) {
                getView().goToEventsTab();
            } else {
                getView().goToPopularTab();
            }
        }
    }
}
