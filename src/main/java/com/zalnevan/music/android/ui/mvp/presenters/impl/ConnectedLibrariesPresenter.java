/*
 * Answers the connected-libraries screen's questions about whether the device and Spotify sources
 * have been scanned, and turns unchecking either source into removal of the artists that source
 * brought in. It holds no state of its own; view and interactor go to the base presenter and are
 * reached again through getInteractor.
 */
package com.zalnevan.music.android.ui.mvp.presenters.impl;

import com.zalnevan.music.android.ui.mvp.interactors.IConnectedLibrariesInteractor;
import com.zalnevan.music.android.ui.mvp.presenters.IConnectedLibrariesPresenter;
import com.zalnevan.music.android.ui.mvp.views.IConnectedLibrariesView;

/**
 * Presenter of the connected libraries view: each call goes straight to the interactor.
 */
public class ConnectedLibrariesPresenter extends AbsBasePresenter<IConnectedLibrariesView, IConnectedLibrariesInteractor>
        implements IConnectedLibrariesPresenter {

    public ConnectedLibrariesPresenter(IConnectedLibrariesView view, IConnectedLibrariesInteractor interactor) {
        super(view, interactor);
    }

    @Override
    public boolean isDeviceScanned() {
        return getInteractor().isDeviceScanned();
    }

    @Override
    public boolean isSpotifyScanned() {
        return getInteractor().isSpotifyScanned();
    }

    @Override
    public void uncheckInternalScan() {
        // Unchecking only removes the artists; nothing here rescans or asks the view to refresh.
        getInteractor().removeInternalArtists();
    }

    @Override
    public void uncheckSpotifylScan() {
        getInteractor().removeSpotifyArtists();
    }
}
