/*
 * Supplies generated artists to a search screen through AbsMockSearchInteractor, which decides
 * when items are made. newDataItem turns a position into an artist, and favorite returns a copy
 * with the favorite flag flipped.
 */
package com.zalnevan.music.android.ui.mvp.interactors.impl;

import com.zalnevan.music.android.model.entities.ArtistCompact;
import com.zalnevan.music.android.ui.mvp.interactors.ISearchArtistsInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.ISearchArtistsInteractorProxy;

import java.net.URI;

public class MockSearchArtistsInteractor extends AbsMockSearchInteractor<ArtistCompact, ISearchArtistsInteractorProxy>
        implements ISearchArtistsInteractor {

    @Override
    protected ArtistCompact newDataItem(int position) {
        // Position 3 yields id "3", name "name3", description "description3" and an image path
        // ending in test3.png; the last flag is always true.
        return new ArtistCompact(
                Long.toString(position), "name" + position,
                URI.create("http://www.sometihg.com/test" + position + ".png"), "description" + position, false, true);
    }

    @Override
    public ArtistCompact favorite(ArtistCompact data) {
        return new ArtistCompact.Builder().from(data).setFavorite(!data.isFavorite()).build();
    }

}
