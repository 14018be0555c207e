/*
 * Venue search callbacks: setData narrows the generic result list to VenueCompact, plus a refresh
 * notice and an error.
 */
package com.zalnevan.music.android.ui.mvp.presenters;

import com.zalnevan.music.android.model.entities.VenueCompact;

import java.util.List;

public interface ISearchVenuesInteractorProxy extends IBaseSearchInteractorProxy<VenueCompact> {
    public void notifyDataSetChanged();
    @Override
    public void setData(List<VenueCompact> venues);
    public void setError();
}
