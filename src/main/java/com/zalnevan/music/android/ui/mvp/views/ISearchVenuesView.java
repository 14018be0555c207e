package com.zalnevan.music.android.ui.mvp.views;

import com.zalnevan.music.android.model.entities.VenueCompact;
import com.zalnevan.music.android.ui.mvp.presenters.ISearchVenuesViewProxy;

import java.util.List;

/**
 * The View in this case is the "layout" holding the Venues RecyclerView.
 */
public interface ISearchVenuesView extends IBaseView<ISearchVenuesViewProxy> {

    /**
     * Named setData here, not setVenues, unlike the artist and event search views.
     */
    void setData(List<VenueCompact> data);

    void showEmpty();

    void showLoading();

    void showError();

    void notifyDataSetChanged();
}
