/*
 * View contract for a locations bar, attached to ILocationsBarViewProxy, whose single method
 * receives the ZalneVanLocation list to display.
 */
package com.zalnevan.music.android.ui.mvp.views;

import com.zalnevan.music.android.model.entities.ZalneVanLocation;
import com.zalnevan.music.android.ui.mvp.presenters.ILocationsBarViewProxy;

import java.util.List;

public interface ILocationsBarView extends IBaseView<ILocationsBarViewProxy> {

    void showLocations(List<ZalneVanLocation> locations);

}
