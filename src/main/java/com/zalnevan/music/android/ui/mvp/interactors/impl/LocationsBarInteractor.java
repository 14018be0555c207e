/*
 * Converts between the profile's stored locations and the location objects the locations bar
 * shows, in both directions. getLocations pushes the converted list to the presenter, the
 * list-returning reader hands it back directly, and setLocations writes a bar list back as the
 * profile's full location list. In both reads, the first profile location is the only one given
 * true for the flag that follows the city.
 */
package com.zalnevan.music.android.ui.mvp.interactors.impl;

import com.google.android.gms.maps.model.LatLng;
import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.model.entities.ModelUserProfile;
import com.zalnevan.music.android.model.entities.ZalneVanLocation;
import com.zalnevan.music.android.ui.mvp.interactors.ILocationsBarInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.ILocationsBarInteractorProxy;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Converts between the profile's stored locations and the ZalneVanLocation objects the locations
 * bar shows.
 */
public class LocationsBarInteractor extends AbsInteractor<ILocationsBarInteractorProxy> implements ILocationsBarInteractor {

    /**
     * Set both by the constructor and by field injection; every method reads the profile through
     * it.
     */
    @Inject
    IActiveUserProfile mProfile;

    private static final String TAG = LocationsBarInteractor.class.getCanonicalName();

    public LocationsBarInteractor(IActiveUserProfile profile){
        mProfile = profile;
    }

    @Override
    public void getLocations() {
        List<ZalneVanLocation> locations = new ArrayList<>();
        List<ModelUserProfile.ModelLocation> profileModelLocations = mProfile.getAllLocations();

        // A null profile list yields an empty result rather than an error. Ids here are list
        // positions as strings, so the third location gets id 2, not its stored location id.
        for (int i = 0; profileModelLocations != null && i < profileModelLocations.size(); i++) {
            ModelUserProfile.ModelLocation l = profileModelLocations.get(i);
            locations.add(
                    new ZalneVanLocation(Integer.toString(i),
                                        new LatLng(l.mLatitude, l.mLongitude),
                                        l.mRadius, l.mCity, i == 0, l.notificationsWanted()));
        }

        getPresenter().onGetLocations(locations);
    }

    @Override
    public void setLocations(List<ZalneVanLocation> list) {

        // The whole profile list is replaced in the bar's order, so the bar's first entry becomes
        // the profile's first location. Each location's name is stored as both city and state.
        List<ModelUserProfile.ModelLocation> profileModelLocations = new ArrayList<>();

        for (ZalneVanLocation location : list) {
            profileModelLocations.add(new ModelUserProfile.ModelLocation.Builder()
                        .setCity(location.getName())
                        .setID(location.getServerId())
                        .setLatLong(location.getCenter())
                        .setNotificationsWanted(location.getNotificationsWanted())
                        .setRadius(Float.valueOf(location.getRadius()))
                        .setState(location.getName())
                        .build());
        }

        mProfile.setLocations(profileModelLocations);
    }

    @Override
    public List<ZalneVanLocation> getZalneVanLocations() {
        List<ZalneVanLocation> locations = new ArrayList<>();

        // Unlike getLocations, this uses each location's stored id and needs a non-null location
        // list; the flag is true only at index 0.
        for(int i = 0; i < mProfile.getAllLocations().size(); i++) {
            ModelUserProfile.ModelLocation modelLocation = mProfile.getAllLocations().get(i);
            if(i == 0) {
                locations.add(
                        new ZalneVanLocation(
                                modelLocation.mID,
                                new LatLng(modelLocation.mLatitude, modelLocation.mLongitude),
                                modelLocation.mRadius,
                                modelLocation.mCity,
                                true,
                                modelLocation.notificationsWanted()));
            }

            else {
                locations.add(
                        new ZalneVanLocation(
                                modelLocation.mID,
                                new LatLng(modelLocation.mLatitude, modelLocation.mLongitude),
                                modelLocation.mRadius,
                                modelLocation.mCity,
                                false,
                                modelLocation.notificationsWanted()));
            }
        }
        return locations;
    }
}
