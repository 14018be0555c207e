/*
 * Single-venue operations: a venue is requested by string id, and unlike the event and artist
 * interactors no favorite toggle is declared.
 */
package com.zalnevan.music.android.ui.mvp.interactors;

import com.zalnevan.music.android.ui.mvp.presenters.IVenueInteractorProxy;

public interface IVenueInteractor extends IBaseInteractor<IVenueInteractorProxy> {
    void requestVenue(String venueId);
}
