/*
 * Locations view contract attached to ILocationsViewProxy: the presenter pushes a new radius as a
 * float and the location list after the user location is switched.
 */
package com.zalnevan.music.android.ui.mvp.views;

import com.zalnevan.music.android.model.entities.ZalneVanLocation;
import com.zalnevan.music.android.ui.mvp.presenters.ILocationsViewProxy;

import java.util.List;

public interface ILocationsView extends IBaseView<ILocationsViewProxy> {

    void updateRadius(float value);

    void onUserLocationSwitched(List<ZalneVanLocation> locations);

}
