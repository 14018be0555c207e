/*
 * Pairs a void getLocations, which hands nothing back to its caller, with a direct getter and a
 * setter over ZalneVanLocation lists.
 */
package com.zalnevan.music.android.ui.mvp.interactors;

import com.zalnevan.music.android.model.entities.ZalneVanLocation;
import com.zalnevan.music.android.ui.mvp.presenters.ILocationsBarInteractorProxy;

import java.util.List;

public interface ILocationsBarInteractor extends IBaseInteractor<ILocationsBarInteractorProxy> {
    void getLocations();
    List<ZalneVanLocation> getZalneVanLocations();
    void setLocations(List<ZalneVanLocation> locations);
}
