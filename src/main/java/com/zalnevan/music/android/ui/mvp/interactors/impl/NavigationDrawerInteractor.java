/*
 * Feeds the navigation drawer from the active user profile: the city and a static map picture of
 * the active location, the full location list, and switching or adding locations. Results go to
 * the presenter through callbacks, except getUserLastKnownLocation and getUserLocationsSync, which
 * return directly. After a switch or an add, it pushes the list again, then the city, then the
 * picture, so the drawer shows the new active location. The last known coordinates are read from
 * shared preferences, where they are stored as strings.
 */
package com.zalnevan.music.android.ui.mvp.interactors.impl;

import android.content.SharedPreferences;
import android.location.Location;

import com.zalnevan.music.android.ZalneVanApplication;
import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.model.entities.ModelUserProfile;
import com.zalnevan.music.android.model.entities.ZalneVanLocation;
import com.zalnevan.music.android.ui.mvp.interactors.INavigationDrawerInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.INavigationDrawerInteractorProxy;

import java.net.URI;
import java.util.List;

import javax.inject.Inject;

public class NavigationDrawerInteractor extends AbsInteractor<INavigationDrawerInteractorProxy>
        implements INavigationDrawerInteractor {

    /**
     * Set by the constructor and set again by field injection whenever the injector runs on this
     * object.
     */
    @Inject
    ZalneVanApplication mApplication;
    IActiveUserProfile mProfile;
    private SharedPreferences sharedPreferences; // need this to access stored lat longs

    public NavigationDrawerInteractor(ZalneVanApplication application,
                                      IActiveUserProfile profile) {
        super();
        mApplication = application;
        mProfile = profile;
        // Mode 0 opens the preferences file in private mode.
        sharedPreferences = application.getSharedPreferences("zalnevan_prefs", 0);
    }

    @Override
    public void getUserLocationCity() {
        ModelUserProfile.ModelLocation modelLocation = mProfile.getActiveLocation();

        // With no active location, the presenter still gets a callback, with a null city.
        if (modelLocation != null) {
            getPresenter().onUserLocationCity(modelLocation.mCity);
        } else {
            getPresenter().onUserLocationCity(null);
        }
    }

    @Override
    public void getUserLocationPicture() {
        ModelUserProfile.ModelLocation modelLocation = mProfile.getActiveLocation();

        if (modelLocation != null) {
            // Requests a map centred on "latitude,longitude" of the active location at zoom 11,
            // 304x172 pixels at scale 2; latitude 37.7 and longitude -122.4 give
            // center=37.7,-122.4.
            URI uri = URI.create("http://maps.googleapis.com/maps/api/staticmap?center=" +
                    modelLocation.mLatitude + "," +
                    modelLocation.mLongitude + "&zoom=11&size=304x172&scale=2" +
                    "&sensor=false&key=YOUR_GOOGLE_MAPS_API_KEY");
            getPresenter().onUserLocationPicture(uri);
        } else {
            getPresenter().onUserLocationPicture(null);
        }
    }

    @Override
    public void getUserLocations() {
        getPresenter().onUserLocations(mProfile.getAllLocations());
    }

    @Override
    public void switchActiveUserLocation(ModelUserProfile.ModelLocation modelLocation) {
        // The active location is changed by id and the profile uploaded before the drawer is
        // refreshed.
        mProfile.setActiveLocation(modelLocation.mID);
        mProfile.uploadProfileToServer();

        List<ModelUserProfile.ModelLocation> modelLocations = mProfile.getAllLocations();
        getPresenter().onUserLocations(modelLocations);

        getUserLocationCity();
        getUserLocationPicture();

    }

    @Override
    public Location getUserLastKnownLocation() {

        // Missing keys fall back to the fixed default coordinates; a stored value that is not a
        // number makes parseDouble throw NumberFormatException.
        double lat = Double.parseDouble(sharedPreferences.getString("latitude", "37.789836"));
        double lon = Double.parseDouble(sharedPreferences.getString("longitude", "-122.394796"));

        // The provider name is empty, and only latitude and longitude are set on this Location.
        Location location = new Location("");
        location.setLatitude(lat);
        location.setLongitude(lon);

        return location;
    }

    @Override
    public void addNewUserActiveLocation(ZalneVanLocation zalnevanLocation) {

        // The location's name fills both the city and the state fields.
        ModelUserProfile.ModelLocation modelLocation = new ModelUserProfile.ModelLocation.Builder()
                .setCity(zalnevanLocation.getName())
                .setID(zalnevanLocation.getServerId())
                .setLatLong(zalnevanLocation.getCenter())
                .setRadius(zalnevanLocation.getRadius())
                .setState(zalnevanLocation.getName())
                .build();

        List<ModelUserProfile.ModelLocation> modelLocations = mProfile.getAllLocations();
        // The new location goes first and the edited list is written back with setLocations;
        // unlike switchActiveUserLocation, no upload is made here.
        modelLocations.add(0, modelLocation);
        mProfile.setLocations(modelLocations);

        getPresenter().onUserLocations(modelLocations);

        getUserLocationCity();
        getUserLocationPicture();
    }

    @Override
    public List<ModelUserProfile.ModelLocation> getUserLocationsSync(){
        return mProfile.getAllLocations();
    }

}
