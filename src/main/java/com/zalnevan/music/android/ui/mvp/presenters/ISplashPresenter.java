package com.zalnevan.music.android.ui.mvp.presenters;

import com.zalnevan.music.android.model.entities.ZalneVanLocation;

import java.util.List;

/**
 * Combines the view side and the interactor side in one presenter object.
 */
public interface ISplashPresenter extends ISplashViewProxy, ISplashInteractorProxy {
    public List<ZalneVanLocation> getSHLocations();
}
