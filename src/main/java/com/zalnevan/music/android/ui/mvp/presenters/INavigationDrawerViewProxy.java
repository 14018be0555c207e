/*
 * Navigation drawer calls: getUserLocations and getUserLocation return nothing, while
 * getUserLocationsSync returns the list directly; the others read the last known device location,
 * switch the active location or add a new one.
 */
package com.zalnevan.music.android.ui.mvp.presenters;

import android.location.Location;

import com.zalnevan.music.android.model.entities.ModelUserProfile;
import com.zalnevan.music.android.model.entities.ZalneVanLocation;

import java.util.List;

public interface INavigationDrawerViewProxy extends IBaseViewProxy {
    public void getUserLocations();

    public void getUserLocation();

    public List<ModelUserProfile.ModelLocation> getUserLocationsSync();

    public Location getUserLastKnownLocation();

    public void switchActiveUserLocation(ModelUserProfile.ModelLocation modelLocation);

    public void addNewUserActiveLocation(ZalneVanLocation newLocation);
}
