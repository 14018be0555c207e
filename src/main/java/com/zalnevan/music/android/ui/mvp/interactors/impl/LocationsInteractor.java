/*
 * Connects the locations presenter to the active user profile, mostly by passing calls straight
 * through for the current location, the stored locations, the active location and the upload. Two
 * methods convert data. getActiveLocation turns the profile's active model location into a
 * ZalneVanLocation marked active. switchActiveUserLocation stores the new active id, rebuilds
 * every stored location as a ZalneVanLocation, and pushes the whole list to the presenter.
 */
package com.zalnevan.music.android.ui.mvp.interactors.impl;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.model.entities.ModelUserProfile;
import com.zalnevan.music.android.model.entities.ZalneVanLocation;
import com.zalnevan.music.android.ui.mvp.interactors.ILocationsInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.ILocationsInteractorProxy;
import com.zalnevan.music.android.ui.util.UnitLocale;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LocationsInteractor extends AbsInteractor<ILocationsInteractorProxy> implements ILocationsInteractor {

    /**
     * Filled by the inject adapter after construction, so a value passed to the constructor is
     * replaced when injection runs.
     */
    @Inject
    IActiveUserProfile mProfile;

    public LocationsInteractor(IActiveUserProfile profile) {
        mProfile = profile;
    }

    @Override
    public boolean isMetricSystem() {
        // Decides by the device's default unit locale, not by any per-user setting.
        return UnitLocale.getDefault() == UnitLocale.Metric;
    }

    @Override
    public LatLng getDefaultLocation() {
        return mProfile.getCurrentLocation();
    }

    @Override
    public void saveNewLocation(Location location) {
        mProfile.saveCurrentLocation(location);
    }

    @Override
    public long getUserLocationsSize() {
        List<ModelUserProfile.ModelLocation> locationsList = mProfile.getAllLocations();
        return locationsList.size();
    }

    @Override
    public ZalneVanLocation getActiveLocation() {
        ModelUserProfile.ModelLocation location = mProfile.getActiveLocation();
        // Returns null when the profile has no active location; otherwise the result is always
        // flagged active.
        return location != null ?
                new ZalneVanLocation(location.mID,
                        new LatLng(location.mLatitude, location.mLongitude),
                        location.mRadius.floatValue(), location.mCity, true, location.notificationsWanted())
                : null;
    }

    @Override
    public List<ModelUserProfile.ModelLocation> getUserLocationsSync() {
        return mProfile.getAllLocations();
    }

    @Override
    public void switchActiveUserLocation(ModelUserProfile.ModelLocation location) {
        // The active id is stored before the list is read, and the list is used in the order the
        // profile returns it.
        mProfile.setActiveLocation(location.mID);

        List<ModelUserProfile.ModelLocation> auxArray = mProfile.getAllLocations();

        List<ZalneVanLocation> locationList = new ArrayList<>();
        // One builder is reused for all entries; each pass sets every field before build, so no
        // value carries over from the previous location.
        ZalneVanLocation.Builder sBuilder = new ZalneVanLocation.Builder();

        ModelUserProfile.ModelLocation temp = null;
        for (int i = 0; i < auxArray.size(); i++) {
            temp = auxArray.get(i);

            // Only the first entry of the profile's list is flagged active, whichever location was
            // passed in; all later entries are flagged inactive.
            if (i == 0) {
                sBuilder.setActive(true);
            } else {
                sBuilder.setActive(false);
            }
            sBuilder.setCenter(new LatLng(temp.mLatitude, temp.mLongitude));
            sBuilder.setId(temp.mID);
            sBuilder.setName(temp.mCity);
            sBuilder.setRadius(temp.mRadius);
            sBuilder.setWantsNotifications(temp.notificationsWanted());

            locationList.add(sBuilder.build());
        }

        // The presenter gets the full rebuilt list, which is empty if the profile holds no
        // locations.
        getPresenter().onUserLocationSwitched(locationList);
    }

    @Override
    public void uploadLocationsToServer() {
        mProfile.uploadProfileToServer();
    }
}
