/*
 * Spotify scan operations: request a scan from a code string, store the access token, mark the
 * scan done, and respond to a login dropout and to the Spotify and skip clicks.
 */
package com.zalnevan.music.android.ui.mvp.interactors;

import com.zalnevan.music.android.ui.mvp.presenters.ISpotifyScanInteractorProxy;

import java.util.Set;

public interface ISpotifyScanInteractor extends IBaseInteractor<ISpotifyScanInteractorProxy> {
    void setPreferencesSpotifyScanDone();
    void getSpotifyScan(String code);
    void saveSpotifyAccessToken(String accessToken);
    void setAutoScan(boolean autoScan);
    /**
     * Takes a Set, so any duplicate artist names are already merged before the call.
     */
    void getEventsForSpotifyArtists(Set<String> spotifyArtistNames);
    void loginDropout();
    void clickSpotify();
    void clickSkip();
}
