/*
 * Supplies generated venues to a venue search screen through AbsMockSearchInteractor, which calls
 * newDataItem per position. favorite answers with a rebuilt copy whose favorite flag is inverted,
 * leaving the argument untouched.
 */
package com.zalnevan.music.android.ui.mvp.interactors.impl;

import com.zalnevan.music.android.model.entities.VenueCompact;
import com.zalnevan.music.android.ui.mvp.interactors.ISearchVenuesInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.ISearchVenuesInteractorProxy;

import java.net.URI;

public class MockSearchVenuesInteractor extends AbsMockSearchInteractor<VenueCompact, ISearchVenuesInteractorProxy>
        implements ISearchVenuesInteractor {

    @Override
    public VenueCompact newDataItem(int position) {
        // Position 2 gives id "2", "name2", "street2", "city2", "state2", "zip2" and an image path
        // ending in test2.png. Latitude and longitude are both 0.0, and the favorite flag starts
        // false.
        return new VenueCompact(
                Long.toString(position), "name" + position,
                0.0, 0.0,
                URI.create("http://www.something.com/test" + position + ".png"),
                "street" + position, "city" + position, "state" + position, "zip" + position,
                "description" + position, false);
    }

    @Override
    public VenueCompact favorite(VenueCompact data) {
        return new VenueCompact.Builder().from(data).setFavorite(!data.isFavorite()).build();
    }
}
