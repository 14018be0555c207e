/*
 * Pairs two boolean scan-state queries, one per library source, with a separate removal call for
 * each source's artists.
 */
package com.zalnevan.music.android.ui.mvp.interactors;

import com.zalnevan.music.android.ui.mvp.presenters.IConnectedLibrariesInteractorProxy;

public interface IConnectedLibrariesInteractor extends IBaseInteractor<IConnectedLibrariesInteractorProxy> {
    boolean isDeviceScanned();
    boolean isSpotifyScanned();
    void removeInternalArtists();
    void removeSpotifyArtists();
}
