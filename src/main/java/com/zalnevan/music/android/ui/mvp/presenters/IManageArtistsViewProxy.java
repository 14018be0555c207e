/*
 * Manage-artists screen calls: add or load artists, expose favorites and the user profile, and
 * delete a set of artists, with undoDelete and finalizeDelete as the separate follow-up steps.
 */
package com.zalnevan.music.android.ui.mvp.presenters;

import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.model.entities.ArtistCompact;
import com.zalnevan.music.android.model.sources.impl.Favorites;

import java.util.Set;

public interface IManageArtistsViewProxy extends IBaseViewProxy {
    public void addArtist(ArtistCompact artist);

    public void requestArtists();

    public Favorites getFavorites();

    public IActiveUserProfile getUserProfile();

    public void deleteArtists(Set<ArtistCompact> toDelete);

    public void undoDelete();

    public void finalizeDelete();
}
