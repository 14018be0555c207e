/*
 * Extends the base view proxy with the splash screen's events: animation end, location check
 * outcomes, the scan decision and forwarded activity results.
 */
package com.zalnevan.music.android.ui.mvp.presenters;

import android.content.Intent;

/**
 * Calls made by the splash view on its presenter.
 */
public interface ISplashViewProxy extends IBaseViewProxy {
    public void setRescan(boolean isRescan);

    public void readArtists();

    public void onAnimationEnd();

    public void canGetLocationsSuccess();

    public void canGetLocationsError();

    public void shouldStartScan();

    public void onLocationAchieved();

    public void onActivityResult(int requestCode, int resultCode, Intent intent);
}
