/*
 * Lets the connected-libraries view ask whether each of two library scans is enabled and uncheck
 * either one.
 */
package com.zalnevan.music.android.ui.mvp.presenters;

public interface IConnectedLibrariesViewProxy extends IBaseViewProxy {
    public boolean isDeviceScanned();

    public boolean isSpotifyScanned();

    public void uncheckInternalScan();

    public void uncheckSpotifylScan();
}
