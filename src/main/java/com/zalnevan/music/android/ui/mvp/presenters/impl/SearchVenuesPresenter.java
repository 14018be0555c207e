/*
 * Runs venue searches and keeps the latest results so favorite toggles show in them. Queries go to
 * the interactor, with the loading state shown unless overwrite is set. setData stores the results
 * and shows them or the empty state. setFavorite updates the interactor and the stored list, and
 * the view redraws on notifyDataSetChanged.
 */
package com.zalnevan.music.android.ui.mvp.presenters.impl;

import com.zalnevan.music.android.model.entities.VenueCompact;
import com.zalnevan.music.android.ui.mvp.interactors.ISearchVenuesInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.ISearchVenuesPresenter;
import com.zalnevan.music.android.ui.mvp.views.ISearchVenuesView;

import java.util.List;

public class SearchVenuesPresenter extends AbsBasePresenter<ISearchVenuesView, ISearchVenuesInteractor>
        implements ISearchVenuesPresenter {

    /**
     * Latest results from setData, also handed to the view. It is null until setData runs, and
     * setFavorite reads it without a check.
     */
    private List<VenueCompact> mData;

    public SearchVenuesPresenter(ISearchVenuesView view, ISearchVenuesInteractor interactor) {
        super(view, interactor);
    }

    @Override
    public void setData(List<VenueCompact> data) {
        mData = data;
        if (mData == null || data.size() == 0) {
            getView().showEmpty();
        } else {
            getView().setData(data);
        }

    }

    @Override
    public void search(String query) {
        search(query, false);
    }

    @Override
    public void search(String query, boolean overwrite) {
        if (!overwrite) {
            getView().showLoading();
        }
        getInteractor().search(query);
    }

    @Override
    public void setFavorite(VenueCompact venue) {
        getInteractor().setFavorite(venue);

        // A matching venue is swapped in place for a copy with the favorite flag flipped; no match
        // leaves the list unchanged.
        int index = mData.indexOf(venue);
        if (index != -1) {
            mData.remove(index);
            mData.add(
                    index,
                    new VenueCompact.Builder()
                            .from(venue)
                            .setFavorite(!venue.isFavorite())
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
