/*
 * Locations bar calls to its presenter to store a list of locations and to read the current list
 * back.
 */
package com.zalnevan.music.android.ui.mvp.presenters;

import com.zalnevan.music.android.model.entities.ZalneVanLocation;

import java.util.List;

public interface ILocationsBarViewProxy extends IBaseViewProxy {
    public void saveLocations(List<ZalneVanLocation> zalneVanLocations);
    public List<ZalneVanLocation> getZalneVanLocations();
}
