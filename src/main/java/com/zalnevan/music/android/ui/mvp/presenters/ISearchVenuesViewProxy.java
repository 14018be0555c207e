package com.zalnevan.music.android.ui.mvp.presenters;

import com.zalnevan.music.android.model.entities.VenueCompact;

/**
 * Calls made by the venue search view on its presenter.
 */
public interface ISearchVenuesViewProxy extends IBaseViewProxy {
    public void search(String query);

    public void search(String query, boolean clearCache);

    public void setFavorite(VenueCompact venue);
}
