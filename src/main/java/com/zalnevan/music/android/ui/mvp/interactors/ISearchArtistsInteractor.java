/*
 * Artist search with favorite marking, declared directly on the base interface rather than through
 * the generic IBaseSearchInteractor.
 */
package com.zalnevan.music.android.ui.mvp.interactors;

import com.zalnevan.music.android.model.entities.ArtistCompact;
import com.zalnevan.music.android.ui.mvp.presenters.ISearchArtistsInteractorProxy;

public interface ISearchArtistsInteractor extends IBaseInteractor<ISearchArtistsInteractorProxy> {
    void search(String query);
    void setFavorite(ArtistCompact artist);
}
