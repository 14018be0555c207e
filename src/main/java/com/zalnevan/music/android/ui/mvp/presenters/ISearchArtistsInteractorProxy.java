/*
 * Artist search callbacks: setData narrows the generic result list to ArtistCompact, plus a
 * refresh notice and an error.
 */
package com.zalnevan.music.android.ui.mvp.presenters;

import com.zalnevan.music.android.model.entities.ArtistCompact;

import java.util.List;

public interface ISearchArtistsInteractorProxy extends IBaseSearchInteractorProxy<ArtistCompact> {
    public void notifyDataSetChanged();
    @Override
    public void setData(List<ArtistCompact> events);
    public void setError();
}
