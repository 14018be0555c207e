/*
 * Spotify scan view contract attached to ISpotifyScanViewProxy. It shows the login, scanning and
 * event-search stages, the last starting from a set of artist names. It reports an events count or
 * a no-artists result, errors by resource id, and navigation to a tab or out of the splash.
 */
package com.zalnevan.music.android.ui.mvp.views;

import com.zalnevan.music.android.ui.mvp.presenters.ISpotifyScanViewProxy;

import java.util.Set;

public interface ISpotifyScanView extends IBaseView<ISpotifyScanViewProxy> {

   void showSpotifyScan();

   void cancelSpotifyLogin();

   void showSpotifyScanning();

   void showError(int errorMessageID);

   void showNoArtistsFound();

   void goToEventsTab();

   void finishSpotifyFragment();

   void showLetsGoButton();

   void showSpotifyFindingEvents(Set<String> spotifyArtists);

   void showSpotifyEventsFound(Long count);

   void finishSplashScreen();

   void goToPopularTab();

}
