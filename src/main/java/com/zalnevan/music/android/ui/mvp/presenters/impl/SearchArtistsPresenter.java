/*
 * Runs artist searches and keeps the latest results so favorite toggles are reflected in them. A
 * query goes to the interactor and the results come back through setData. setFavorite updates both
 * the interactor and the stored list, and the view redraws only when notifyDataSetChanged is
 * called.
 */
package com.zalnevan.music.android.ui.mvp.presenters.impl;

import com.zalnevan.music.android.model.entities.ArtistCompact;
import com.zalnevan.music.android.ui.mvp.interactors.ISearchArtistsInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.ISearchArtistsPresenter;
import com.zalnevan.music.android.ui.mvp.views.ISearchArtistsView;

import java.util.List;

/**
 * Presenter of the Artists search view. This class manages of updating the interactor with any event
 * back-end related, and the UI elements after the interactor receives any update from back-end.
 * The presenter is related to 1 view, and 1 interactor.
 */
public class SearchArtistsPresenter extends AbsBasePresenter<ISearchArtistsView, ISearchArtistsInteractor>
        implements ISearchArtistsPresenter {

    /**
     * Results last passed to setData, the same list object that is handed to the view. It is null
     * until then, so setFavorite needs setData first.
     */
    private List<ArtistCompact> mData;

    public SearchArtistsPresenter(ISearchArtistsView view, ISearchArtistsInteractor interactor) {
        super(view, interactor);
    }

    @Override
    public void search(String query) {
        search(query, false);
    }

    @Override
    public void search(String query, boolean overwrite) {
        // overwrite only suppresses the loading state; the query is sent either way.
        if (!overwrite) {
            getView().showLoading();
        }
        getInteractor().search(query);
    }

    @Override
    public void setData(List<ArtistCompact> data) {
        mData = data;
        if (mData == null || data.size() == 0) {
            getView().showEmpty();
        } else {
            getView().setArtists(data);
        }
    }

    @Override
    public void setFavorite(ArtistCompact artist) {
        getInteractor().setFavorite(artist);

        // The entry found by equals is replaced at the same index with a copy whose favorite flag
        // is flipped, which keeps the order. If there is no match, only the interactor is updated.
        int index = mData.indexOf(artist);
        if (index != -1) {
            mData.remove(index);
            mData.add(
                    index,
                    new ArtistCompact.Builder()
                            .from(artist)
                            .setFavorite(!artist.isFavorite())
                        .build()
            );
        }
    }

    @Override
    public void notifyDataSetChanged() {
        getView().notifyDataSetChanged();
    }

    @Override
    public void setError() {
        getView().showError();
    }

}
