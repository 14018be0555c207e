package com.zalnevan.music.android.ui.mvp.presenters;

import java.util.Set;

/**
 * Results of the Spotify scan reach the presenter through these calls.
 */
public interface ISpotifyScanInteractorProxy extends IBaseInteractorProxy {
    public void onGetSpotifyArtists(Set<String> spotifyArtistsIDSet);

    public void setError(int resId);

    public void onGetEventsForSpotifyArtistsFinish(Long spotifyEvents);
}
