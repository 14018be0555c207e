/*
 * Callback invoked with the updated location list after the user's active location is switched.
 */
package com.zalnevan.music.android.ui.mvp.presenters;

import com.zalnevan.music.android.model.entities.ZalneVanLocation;

import java.util.List;

public interface ILocationsInteractorProxy extends IBaseInteractorProxy {
    public void onUserLocationSwitched(List<ZalneVanLocation> zalneVanLocations);
}
