/*
 * Drawer operations that mix void requests for the user's locations, city and picture with direct
 * getters for the location list and the last known Android Location.
 */
package com.zalnevan.music.android.ui.mvp.interactors;

import android.location.Location;

import com.zalnevan.music.android.model.entities.ModelUserProfile;
import com.zalnevan.music.android.model.entities.ZalneVanLocation;
import com.zalnevan.music.android.ui.mvp.presenters.INavigationDrawerInteractorProxy;

import java.util.List;

public interface INavigationDrawerInteractor extends IBaseInteractor<INavigationDrawerInteractorProxy> {
    void getUserLocations();
    List<ModelUserProfile.ModelLocation> getUserLocationsSync();
    void switchActiveUserLocation(ModelUserProfile.ModelLocation modelUserLocation);
    void getUserLocationCity();
    void getUserLocationPicture();
    Location getUserLastKnownLocation();
    /**
     * Takes a ZalneVanLocation, whereas switchActiveUserLocation takes a
     * ModelUserProfile.ModelLocation, so the two calls use different location types.
     */
    void addNewUserActiveLocation(ZalneVanLocation zalneVanLocation);
}
