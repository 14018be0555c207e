/*
 * Artist-management operations: request and add artists, expose Favorites and the active user
 * profile, and delete artists in batches.
 */
package com.zalnevan.music.android.ui.mvp.interactors;

import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.model.entities.ArtistCompact;
import com.zalnevan.music.android.model.sources.impl.Favorites;
import com.zalnevan.music.android.ui.mvp.presenters.IManageArtistsInteractorProxy;

import java.util.Set;

public interface IManageArtistsInteractor extends IBaseInteractor<IManageArtistsInteractorProxy> {
    void requestArtists();
    void addArtist(ArtistCompact artist);
    Favorites getFavorites();
    IActiveUserProfile getUserProfile();
    /**
     * Deletion is split into deleteArtists, undoDelete and finalizeDelete. The last two take no
     * arguments, so the deletion they apply to has to be held by the implementation.
     */
    void deleteArtists(Set<ArtistCompact> artists);
    void undoDelete();
    void finalizeDelete();
}
