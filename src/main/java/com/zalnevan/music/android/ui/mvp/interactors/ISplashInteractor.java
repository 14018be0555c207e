/*
 * Startup operations covering the auto-scan flag, the device and Google Music scans, location
 * activation and saving, and fetching events for artists and prefetching them.
 */
package com.zalnevan.music.android.ui.mvp.interactors;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.zalnevan.music.android.model.entities.ZalneVanLocation;
import com.zalnevan.music.android.ui.mvp.presenters.ISplashInteractorProxy;

import java.util.List;

public interface ISplashInteractor extends IBaseInteractor<ISplashInteractorProxy> {
    boolean isAutoScan();
    void setAutoScan(boolean autoScan);
    void doInternalScan();
    void doGoogleMusicScan();
    void showActivateLocation();
    void getEventsForArtists();
    ZalneVanLocation getActiveZalneVanLocation();
    /**
     * Saves a Maps LatLng point, while the active location is read back separately as a
     * ZalneVanLocation through getActiveZalneVanLocation.
     */
    void saveCurrentLocation(LatLng point);
    void setUserProfileActiveLocation();
    void canGetLocationsSuccess();
    List<ZalneVanLocation> getSHLocations();
    /**
     * The only method here that takes a Context, passed together with the list of artist strings
     * to prefetch.
     */
    void startArtistsPrefetch(Context context,List<String> artists);
}
