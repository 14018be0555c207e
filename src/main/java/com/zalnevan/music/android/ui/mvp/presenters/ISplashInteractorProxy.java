package com.zalnevan.music.android.ui.mvp.presenters;

import com.google.android.gms.common.api.Status;

import java.util.List;
import java.util.Set;

/**
 * Results of the splash scan steps reach the presenter through these calls.
 */
public interface ISplashInteractorProxy extends IBaseInteractorProxy {
    public void onInternalScanFinish(Set<String> artistsIDSet);

    public void onGoogleMusicScanFinish(int artistsFound);

    public void onNoLocation();

    public void showDialogLocationSettings(Status status);

    public void onLocationAchieved();

    public void setError(int resId);

    public void startArtistsPrefetch(List<String> artistsID);

    public void onGetEventsForArtistsFinish(Long eventsFound);
}
