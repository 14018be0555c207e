/*
 * View contract for an artist screen, attached to IArtistViewProxy: the presenter sets the artist,
 * its upcoming and recommended sections, and toggles loading, error and content visibility.
 */
package com.zalnevan.music.android.ui.mvp.views;

import com.zalnevan.music.android.model.entities.Artist;
import com.zalnevan.music.android.ui.mvp.presenters.IArtistViewProxy;

public interface IArtistView extends IBaseView<IArtistViewProxy> {
    void setArtist(Artist artist, boolean hasTitanArtist);
    void setUpcoming(Artist artist);
    void setRecommended(Artist artist);
    void showError();
    void showLoading();
    void hideLoading();
    void showContent();
    void hideContent();
}
