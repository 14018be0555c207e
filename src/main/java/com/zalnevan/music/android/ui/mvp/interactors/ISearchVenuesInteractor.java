/*
 * Venue search over compact venues, with setFavorite declared here instead of coming from the
 * generic IBaseSearchInteractor.
 */
package com.zalnevan.music.android.ui.mvp.interactors;

import com.zalnevan.music.android.model.entities.VenueCompact;
import com.zalnevan.music.android.ui.mvp.presenters.ISearchVenuesInteractorProxy;

public interface ISearchVenuesInteractor extends IBaseInteractor<ISearchVenuesInteractorProxy> {
    void search(String query);
    void setFavorite(VenueCompact venueCompact);
}
