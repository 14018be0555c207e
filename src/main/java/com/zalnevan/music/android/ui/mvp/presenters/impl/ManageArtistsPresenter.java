package com.zalnevan.music.android.ui.mvp.presenters.impl;

import com.zalnevan.music.android.model.cache.IActiveUserProfile;
import com.zalnevan.music.android.model.entities.ArtistCompact;
import com.zalnevan.music.android.model.sources.impl.Favorites;
import com.zalnevan.music.android.ui.mvp.interactors.IManageArtistsInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.IManageArtistsPresenter;
import com.zalnevan.music.android.ui.mvp.views.IManageArtistsView;

import java.util.List;
import java.util.Set;

/**
 * Presenter of the Manage Artists view. This class manages of updating the interactor with any event
 * back-end related, and the UI elements after the interactor receives any update from back-end.
 * The presenter is related to 1 view, and 1 interactor.
 */
public class ManageArtistsPresenter extends AbsBasePresenter<IManageArtistsView, IManageArtistsInteractor>
        implements IManageArtistsPresenter{

    public ManageArtistsPresenter(IManageArtistsView view, IManageArtistsInteractor interactor) {
        super(view, interactor);
    }

    @Override
    public void userAlreadyExist() {
        getView().showUserAlreadyExist();
    }

    @Override
    public void requestArtists() {
        // Shows loading before the request; setArtists hides it again when results arrive.
        getView().showLoading();
        getInteractor().requestArtists();
    }

    @Override
    public void deleteArtists(Set<ArtistCompact> set) {
        getInteractor().deleteArtists(set);
    }

    @Override
    public void undoDelete() {
        getInteractor().undoDelete();
    }

    @Override
    public void finalizeDelete() {
        getInteractor().finalizeDelete();
    }

    @Override
    public IActiveUserProfile getUserProfile() {
        return getInteractor().getUserProfile();
    }

    @Override
    public Favorites getFavorites() {
        return getInteractor().getFavorites();
    }

    @Override
    public void addArtist(ArtistCompact artist) {
        // Loading is shown before the interactor call, so the spinner is already up if the
        // interactor answers synchronously.
        getView().showLoading(); // Showing loading manually
        getInteractor().addArtist(artist); // Adding the artist
    }

    @Override
    public void setError() {
        getView().showError();
    }

    @Override
    public void setArtists(List<ArtistCompact> artists, int positionToScroll) {
        // Loading is hidden in both outcomes. A null list and an empty list both show the empty
        // state, never an empty list.
        getView().hideLoading();
        if (artists == null || artists.size() == 0) { // No results
            getView().showEmpty();
        } else { // Show results
            getView().setArtists(artists, positionToScroll);
        }
    }

}
