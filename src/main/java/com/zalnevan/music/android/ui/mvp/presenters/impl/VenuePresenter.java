/*
 * Passes venue data and loading state to the venue view. requestVenue hides the content and asks
 * the interactor to load the venue. setVenue hands the venue on and shows the content, or the
 * error state when the venue is null. Upcoming data and errors go straight to the view.
 */
package com.zalnevan.music.android.ui.mvp.presenters.impl;

import com.zalnevan.music.android.model.entities.Venue;
import com.zalnevan.music.android.ui.mvp.interactors.IVenueInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.IVenuePresenter;
import com.zalnevan.music.android.ui.mvp.views.IVenueView;

public class VenuePresenter extends AbsBasePresenter<IVenueView, IVenueInteractor> implements IVenuePresenter {

    public VenuePresenter(IVenueView artistView, IVenueInteractor venueInteractor) {
        super(artistView, venueInteractor);
    }

    @Override
    public void setVenue(Venue venue, boolean showAnimation) {
        // The view receives the venue even when it is null, before the error state is chosen.
        getView().setVenue(venue, showAnimation);

        if (venue == null) {
            getView().showError();
        } else {
            getView().showContent();
        }
    }

    @Override
    public void setError() {
        getView().showError();
    }

    @Override
    public void setUpcoming(Venue venue) {
        getView().setUpcoming(venue);
    }

    @Override
    public void requestVenue(String venueID) {
        getView().hideContent();
        getInteractor().requestVenue(venueID);
    }
}
