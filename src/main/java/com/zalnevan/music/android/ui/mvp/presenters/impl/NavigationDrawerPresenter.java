/*
 * Shows the user's active location and saved locations in the navigation drawer. Requests go to
 * the interactor, and answers come back through the onUserLocation… callbacks, each of which
 * decides what the view shows. The remaining calls hand location changes and lookups straight to
 * the interactor.
 */
package com.zalnevan.music.android.ui.mvp.presenters.impl;

import android.location.Location;

import com.zalnevan.music.android.model.entities.ModelUserProfile;
import com.zalnevan.music.android.model.entities.ZalneVanLocation;
import com.zalnevan.music.android.ui.mvp.interactors.INavigationDrawerInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.INavigationDrawerPresenter;
import com.zalnevan.music.android.ui.mvp.views.INavigationDrawerView;

import java.net.URI;
import java.util.List;

/**
 * Presenter of the Navigation Drawer top User Location. This class manages and updating the
 * interactor with any event back-end related, and the UI elements after the interactor receives
 * any update from back-end. The presenter is related to 1 abstract view, and 1 interactor.
 */
public class NavigationDrawerPresenter extends AbsBasePresenter<INavigationDrawerView, INavigationDrawerInteractor>
        implements INavigationDrawerPresenter {

    public NavigationDrawerPresenter(INavigationDrawerView view, INavigationDrawerInteractor interactor) {
        super(view, interactor);
    }

    @Override
    public void getUserLocation() {
        // City and picture are two separate requests, each handled by its own callback.
        getInteractor().getUserLocationCity();
        getInteractor().getUserLocationPicture();
    }

    @Override
    public void getUserLocations() { getInteractor().getUserLocations(); }

    @Override
    public void switchActiveUserLocation(ModelUserProfile.ModelLocation modelLocation) {
        // Every switch request is followed by an events refresh on the view, whatever the
        // interactor does with it.
        getInteractor().switchActiveUserLocation(modelLocation);
        // Refreshing the events shown by the view
        getView().updateEvents();
    }

    @Override
    public Location getUserLastKnownLocation() {
        return getInteractor().getUserLastKnownLocation();
    }

    @Override
    public void addNewUserActiveLocation(ZalneVanLocation newLocation) {
        getInteractor().addNewUserActiveLocation(newLocation);
    }

    @Override
    public List<ModelUserProfile.ModelLocation> getUserLocationsSync() {
        return getInteractor().getUserLocationsSync();
    }

    @Override
    public void onUserLocationCity(String userLocationCity) {
        // A null city shows the no-locations error instead of a name.
        if (userLocationCity == null) {
            getView().showErrorNoLocations();
        } else {
            getView().showUserLocationCity(userLocationCity);
        }
    }

    @Override
    public void onUserLocationPicture(URI userLocationPicture) {
        // A null picture leaves the view as it was.
        if (userLocationPicture != null) {
            getView().showUserLocationPicture(userLocationPicture);
        }
    }

    @Override
    public void onUserLocations(List<ModelUserProfile.ModelLocation> userLocations) {
        // A null list is ignored, while an empty list is still passed to the view.
        if (userLocations != null) {
            getView().showUserLocations(userLocations);
        }
    }
}
