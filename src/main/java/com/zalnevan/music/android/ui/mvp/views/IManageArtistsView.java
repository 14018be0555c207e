/*
 * View contract for managing artists, attached to IManageArtistsViewProxy: it receives the artist
 * list with an added-artists count, loading, error and empty states, an already-exists notice and
 * an undo toggle.
 */
package com.zalnevan.music.android.ui.mvp.views;

import com.zalnevan.music.android.model.entities.ArtistCompact;
import com.zalnevan.music.android.ui.mvp.presenters.IManageArtistsViewProxy;

import java.util.List;

public interface IManageArtistsView extends IBaseView<IManageArtistsViewProxy> {

    void setArtists(List<ArtistCompact> data, int artistsAdded);

    void showLoading();

    void hideLoading();

    void showError();

    void showEmpty();

    void showUserAlreadyExist();

    void setShowUndo(boolean state);
}
