/*
 * View contract for a venue screen, attached to IVenueViewProxy: the presenter sets the venue and
 * its upcoming section and switches loading, error and content visibility.
 */
package com.zalnevan.music.android.ui.mvp.views;

import com.zalnevan.music.android.model.entities.Venue;
import com.zalnevan.music.android.ui.mvp.presenters.IVenueViewProxy;

public interface IVenueView extends IBaseView<IVenueViewProxy> {
    void setVenue(Venue venue, boolean hasTitanVenue);

    void setUpcoming(Venue venue);

    void showError();

    void showLoading();

    void hideLoading();

    void showContent();

    void hideContent();
}
