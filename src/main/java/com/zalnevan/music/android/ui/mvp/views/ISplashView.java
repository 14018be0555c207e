/*
 * Splash view contract attached to ISplashViewProxy. It covers location availability, a
 * location-settings dialog driven by a Play Services Status, and scan progress and results,
 * including an events-found count and no-artists or no-events outcomes. It also reports errors by
 * string resource id and finishes the splash.
 */
package com.zalnevan.music.android.ui.mvp.views;

import com.google.android.gms.common.api.Status;
import com.zalnevan.music.android.ui.mvp.presenters.ISplashViewProxy;

public interface ISplashView extends IBaseView<ISplashViewProxy> {

   void canGetLocations();

   void onNoLocation();

   void showDialogLocationSettings(Status status);

   void finishSplashFragment();

   void updateScanningGoogleFinish();

   void updateScanningInternalFinish();

   void scanAnimationEnds();

   void showNoEventsFound();

   void showNoArtistsFound();

   void showEventsFound(long count);

   void showScanning();

   void showExternalScanning();

   void showError(int errorMessageID);
}
