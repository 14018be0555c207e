/*
 * Callbacks an artist interactor uses to hand its presenter an artist, its recommended or upcoming
 * data, or an error.
 */
package com.zalnevan.music.android.ui.mvp.presenters;

import com.zalnevan.music.android.model.entities.Artist;

public interface IArtistInteractorProxy extends IBaseInteractorProxy {
    public void setArtist(Artist artist, boolean isFromCache);
    public void setError();

    void setRecommended(Artist artist);

    void setUpcoming(Artist artist);
}
