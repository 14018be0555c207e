/*
 * Callbacks that deliver artists with a total count, an error, or a notice that the user already
 * exists.
 */
package com.zalnevan.music.android.ui.mvp.presenters;

import com.zalnevan.music.android.model.entities.ArtistCompact;

import java.util.List;

public interface IManageArtistsInteractorProxy extends IBaseInteractorProxy {
    public void setError();

    public void setArtists(List<ArtistCompact> artists, int totalCount);

    public void userAlreadyExist();
}
