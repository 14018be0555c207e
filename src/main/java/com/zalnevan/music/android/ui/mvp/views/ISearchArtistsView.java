package com.zalnevan.music.android.ui.mvp.views;

import com.zalnevan.music.android.model.entities.ArtistCompact;
import com.zalnevan.music.android.ui.mvp.presenters.ISearchArtistsViewProxy;

import java.util.List;

/**
 * The View in this case is the "layout" holding the Performers RecyclerView.
 */
public interface ISearchArtistsView extends IBaseView<ISearchArtistsViewProxy> {

    /**
     * Setting data and redrawing are separate calls; notifyDataSetChanged carries no list of its
     * own.
     */
    void setArtists(List<ArtistCompact> data);

    void showEmpty();

    void showLoading();

    void showError();

    void notifyDataSetChanged();
}
