/*
 * Location-management operations bound to an ILocationsInteractorProxy. They combine a server
 * upload, switching the active location, and queries for the unit system and the default map
 * position.
 */
package com.zalnevan.music.android.ui.mvp.interactors;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.zalnevan.music.android.model.entities.ModelUserProfile;
import com.zalnevan.music.android.model.entities.ZalneVanLocation;
import com.zalnevan.music.android.ui.mvp.presenters.ILocationsInteractorProxy;

import java.util.List;

/**
 * Mixes user locations, ZalneVan locations and a raw Android Location for saving.
 */
public interface ILocationsInteractor extends IBaseInteractor<ILocationsInteractorProxy> {
    void uploadLocationsToServer();
    /**
     * Returns the user location list directly to the caller, unlike uploadLocationsToServer, which
     * returns nothing.
     */
    List<ModelUserProfile.ModelLocation> getUserLocationsSync();
    long getUserLocationsSize();
    ZalneVanLocation getActiveLocation();
    /**
     * Takes a ModelUserProfile.ModelLocation even though the parameter is named zalneVanLocation.
     * The active location is read back as a ZalneVanLocation through getActiveLocation.
     */
    void switchActiveUserLocation(ModelUserProfile.ModelLocation zalneVanLocation);
    void saveNewLocation(Location location);
    boolean isMetricSystem();
    /**
     * Returns a Maps LatLng, whereas saveNewLocation takes an Android Location, so the two use
     * different position types.
     */
    LatLng getDefaultLocation();
}
