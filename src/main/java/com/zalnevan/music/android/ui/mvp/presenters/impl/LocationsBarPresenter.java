/*
 * Loads, shows and saves the locations bar's saved locations through the interactor. Each start
 * asks for the list, onGetLocations is the call that passes a loaded list to the view,
 * saveLocations writes a new list back, and getZalneVanLocations reads the interactor's current
 * list directly.
 */
package com.zalnevan.music.android.ui.mvp.presenters.impl;

import com.zalnevan.music.android.model.entities.ZalneVanLocation;
import com.zalnevan.music.android.ui.mvp.interactors.ILocationsBarInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.ILocationsBarPresenter;
import com.zalnevan.music.android.ui.mvp.views.ILocationsBarView;

import java.util.List;

/**
 * Presenter of the locations bar. The saved locations are loaded on every start.
 */
public class LocationsBarPresenter extends AbsBasePresenter<ILocationsBarView, ILocationsBarInteractor>
        implements ILocationsBarPresenter {

    public LocationsBarPresenter(ILocationsBarView view, ILocationsBarInteractor interactor) {
        super(view, interactor);
    }

    @Override
    public void start() {
        super.start();
        getInteractor().getLocations();
    }

    @Override
    public void onGetLocations(List<ZalneVanLocation> zalneVanLocations) {
        getView().showLocations(zalneVanLocations);
    }

    @Override
    public void saveLocations(List<ZalneVanLocation> zalneVanLocations) {
        // Only writes through the interactor; the view is not told of the change here.
        getInteractor().setLocations(zalneVanLocations);
    }

    @Override
    public List<ZalneVanLocation> getZalneVanLocations() {
        return getInteractor().getZalneVanLocations();
    }
}
