/*
 * Callbacks that give the navigation drawer presenter the user's saved locations, a city name and
 * a picture URI.
 */
package com.zalnevan.music.android.ui.mvp.presenters;

import com.zalnevan.music.android.model.entities.ModelUserProfile;

import java.net.URI;
import java.util.List;

public interface INavigationDrawerInteractorProxy extends IBaseInteractorProxy {
    public void onUserLocations(List<ModelUserProfile.ModelLocation> modelLocations);

    public void onUserLocationCity(String cityName);

    public void onUserLocationPicture(URI picture);
}
