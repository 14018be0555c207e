/*
 * Artist-screen operations built on the base lifecycle: an artist is requested by string id, while
 * favorite toggling takes the full Artist.
 */
package com.zalnevan.music.android.ui.mvp.interactors;

import com.zalnevan.music.android.model.entities.Artist;
import com.zalnevan.music.android.ui.mvp.presenters.IArtistInteractorProxy;

public interface IArtistInteractor extends IBaseInteractor<IArtistInteractorProxy> {
    void requestArtist(String artistId);
    void toggleFavorite(Artist artist);

}
