/*
 * Navigation drawer view contract attached to INavigationDrawerViewProxy: the presenter fills in
 * the user's saved locations and the city name and picture URI of a location, asks for an events
 * refresh, or reports that there are no locations.
 */
package com.zalnevan.music.android.ui.mvp.views;

import com.zalnevan.music.android.model.entities.ModelUserProfile;
import com.zalnevan.music.android.ui.mvp.presenters.INavigationDrawerViewProxy;

import java.net.URI;
import java.util.List;

public interface INavigationDrawerView extends IBaseView<INavigationDrawerViewProxy> {

    void showUserLocations(List<ModelUserProfile.ModelLocation> userLocations);

    void showUserLocationCity(String name);

    void showUserLocationPicture(URI pictureUrl);

    void updateEvents();

    void showErrorNoLocations();
}
