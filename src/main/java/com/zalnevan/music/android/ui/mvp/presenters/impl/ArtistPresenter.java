/*
 * Forwards view requests to the interactor and interactor results to the view, switching between
 * the content and error states.
 */
package com.zalnevan.music.android.ui.mvp.presenters.impl;

import com.zalnevan.music.android.model.entities.Artist;
import com.zalnevan.music.android.ui.mvp.interactors.IArtistInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.IArtistPresenter;
import com.zalnevan.music.android.ui.mvp.views.IArtistView;

/**
 * Presenter of the Artist view. Keeps the last artist it was given, since onClickFavorite takes
 * none.
 */
public class ArtistPresenter extends AbsBasePresenter<IArtistView, IArtistInteractor> implements IArtistPresenter {

    /**
     * Null until setArtist first runs, and null again after a null result; onClickFavorite passes
     * it on as it stands.
     */
    private Artist mArtist;

    public ArtistPresenter(IArtistView view, IArtistInteractor interactor) {
        super(view, interactor);
    }

    @Override
    public void requestArtist(String id) {
        // Content stays hidden until the interactor answers through setArtist or setError.
        getView().hideContent();
        getInteractor().requestArtist(id);
    }

    @Override
    public void onClickFavorite() {
        getInteractor().toggleFavorite(mArtist);
    }

    @Override
    public void setArtist(Artist artist, boolean isFromCache) {
        mArtist = artist;
        // A null artist still reaches the view before the error state is shown.
        getView().setArtist(artist, isFromCache);

        if (artist == null) {
            getView().showError();
        } else {
            getView().showContent();
        }
    }

    @Override
    public void setError() {
        // Leaves mArtist as it was, so a later favorite click still toggles the last artist given.
        getView().showError();
    }

    @Override
    public void setRecommended(Artist artist) {
        getView().setRecommended(artist);
    }

    @Override
    public void setUpcoming(Artist artist) {
        getView().setUpcoming(artist);
    }
}
