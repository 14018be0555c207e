/*
 * Callback that hands the locations bar its list of locations once loaded.
 */
package com.zalnevan.music.android.ui.mvp.presenters;

import com.zalnevan.music.android.model.entities.ZalneVanLocation;

import java.util.List;

public interface ILocationsBarInteractorProxy extends IBaseInteractorProxy {
    public void onGetLocations(List<ZalneVanLocation> zalneVanLocations);
}
