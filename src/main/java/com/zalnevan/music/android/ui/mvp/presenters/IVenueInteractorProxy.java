package com.zalnevan.music.android.ui.mvp.presenters;

import com.zalnevan.music.android.model.entities.Venue;

/**
 * Results of a venue load reach the presenter through these calls.
 */
public interface IVenueInteractorProxy extends IBaseInteractorProxy {
    /**
     * The flag tells the presenter whether the venue came from cache.
     */
    public void setVenue(Venue venue, boolean isFromCache);

    public void setError();

    public void setUpcoming(Venue venue);
}
